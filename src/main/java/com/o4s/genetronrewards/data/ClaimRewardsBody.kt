/*
 * Carries the distributor, product list, reward id and scheme code for a reward claim, and
 * round-trips them through a Parcel. writeToParcel and the Parcel constructor share one field
 * order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

data class ClaimRewardsBody(
        val distributorId: String,
        val productMap: List<ProductMap>,
        val rewardId: String,
        val schemeCode: String
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            List(parcel.readInt()) { ProductMap.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(distributorId)
        parcel.writeInt(productMap.size)
        for (map in productMap) {
            map.writeToParcel(parcel, flags)
        }
        // These strings come after the product entries, so reordering them here without matching
        // the constructor shifts every later read.
        parcel.writeString(rewardId)
        parcel.writeString(schemeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ClaimRewardsBody> {
        override fun createFromParcel(parcel: Parcel): ClaimRewardsBody {
            return ClaimRewardsBody(parcel)
        }

        override fun newArray(size: Int): Array<ClaimRewardsBody?> {
            return arrayOfNulls(size)
        }
    }

}
