/*
 * Holds a code and name pair that can be passed between Android components in a Parcel, written
 * and read back as two strings in a fixed order.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Sku (
        val code: String,
        val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(name)
    }

    class Creator : Parcelable.Creator<Sku> {
        /**
         * Reads code and then name, in the order they were written; !! throws NullPointerException
         * if the Parcel holds a null string at either position.
         */
        override fun createFromParcel(source: Parcel): Sku = Sku(
                source.readString()!!,
                source.readString()!!
        )
        override fun newArray(size: Int): Array<Sku?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sku> = Creator()
    }
}
