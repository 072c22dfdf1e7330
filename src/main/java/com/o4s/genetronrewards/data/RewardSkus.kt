/*
 * Holds a code and a name with a changeable quantity and checked flag, and writes all four to a
 * Parcel in declaration order for createFromParcel to read back in the same order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class RewardSkus(
   val  code: String,
    val name: String,
    var quantity: Int = 0,
    var isChecked: Boolean = false
):Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(code)
       parcel.writeString(name)
       parcel.writeInt(quantity)
       parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardSkus> {
        override fun createFromParcel(parcel: Parcel): RewardSkus {
            return RewardSkus(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

        }

        override fun newArray(size: Int): Array<RewardSkus?> {
            return arrayOfNulls(size)
        }
    }

}
