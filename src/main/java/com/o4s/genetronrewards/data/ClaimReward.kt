/*
 * Holds one reward's details and flattens them to and from an Android Parcel. writeToParcel writes
 * the fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. The product list is framed by its element count, followed by each
 * ProductMap's own encoding.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

data class ClaimReward(
        val conversionPoints: Int,
        val conversionUnit: String,
        val distributorId: String,
        val image: String,
        val points: Int,
        val productMap: List<ProductMap>,
        val redeemType: String,
        val rewardDescription: String,
        val rewardLevel: String
): Parcelable {
    /**
     * Reads fields by position, so its order must mirror writeToParcel exactly. A string written
     * as null fails the !! check with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            List(parcel.readInt()) { ProductMap.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conversionPoints)
        parcel.writeString(conversionUnit)
        parcel.writeString(distributorId)
        parcel.writeString(image)
        parcel.writeInt(points)
        // The size goes first so the constructor knows how many ProductMap entries to read. For an
        // empty list, only 0 is written.
        parcel.writeInt(productMap.size)
        for (map in productMap) {
            map.writeToParcel(parcel, flags)
        }
        parcel.writeString(redeemType)
        parcel.writeString(rewardDescription)
        parcel.writeString(rewardLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ClaimReward>{
        override fun createFromParcel(parcel: Parcel): ClaimReward {
            return ClaimReward(parcel)
        }

        override fun newArray(size: Int): Array<ClaimReward?> {
            return arrayOfNulls(size)
        }
    }

}
