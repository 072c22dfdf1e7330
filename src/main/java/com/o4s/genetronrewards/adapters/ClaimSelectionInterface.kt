/*
 * Declares callbacks that receive a ProductMap list with a reward id, and a Boolean state.
 */
package com.o4s.genetronrewards.adapters

import com.o4s.genetronrewards.data.ProductMap

interface ClaimSelectionInterface {

    fun getSelectedSkusData(productMap: List<ProductMap>, rewardId: String)
    fun setProceedButtonState(state: Boolean)

}
