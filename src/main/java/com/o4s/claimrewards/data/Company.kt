/*
 * Parcelable company record with three strings: code, logo and name, written and read in that
 * order.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Company(
    val code: String,
    val logo: String,
    val name: String
) : Parcelable {
    /**
     * Reading follows the write order code, logo, name. Any null string read back fails the !!
     * check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(logo)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(parcel)
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}
