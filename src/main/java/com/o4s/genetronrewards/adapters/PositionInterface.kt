/*
 * Callback contract reporting a clicked position, a reason and validity.
 */
package com.o4s.genetronrewards.adapters

interface PositionInterface {
    fun getItemClickedPosition(position : Int, reason : String, isValid : Boolean)
}
