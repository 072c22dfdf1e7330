/*
 * Parcelable pair of an enabled flag and QR code text, written as an int followed by a string.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Action(
    val enabled: Boolean,
    val qrCodeData: String
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel wrote them. A non-zero int means true, and a null
     * string fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(qrCodeData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(parcel)
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
