/*
 * Moves a reward's points, conversion details, image, descriptive strings and optional list of
 * ProductMap entries through a Parcel. Each ProductMap is written inline after a presence flag and
 * a count. The constructor reads every field back in the exact write order, so adding or
 * reordering a field needs the same change in both places.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Reward(
    val conversionPoints: Int,
    val conversionUnit: String,
    val image: String,
    val points: Int,
    val productMap: List<ProductMap>? = null,
    val redeemType: String,
    val rewardDescription: String,
    val rewardLevel: String
) : Parcelable {
    /**
     * Each !! read throws if that string was written as null. A list of two maps is read as flag
     * 1, size 2, then two whole ProductMap records, each consuming its own Sku and ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<ProductMap>(size).apply { repeat(size) { add(ProductMap.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conversionPoints)
        parcel.writeString(conversionUnit)
        parcel.writeString(image)
        parcel.writeInt(points)
        // A leading 0 marks a missing list, 1 a size and the entries that follow
        if (productMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productMap.size)
            for (map in productMap) {
                map.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(redeemType)
        parcel.writeString(rewardDescription)
        parcel.writeString(rewardLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(parcel)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
