/*
 * Holds a claim company's code, logo and name strings and makes it Parcelable, writing and reading
 * them in that order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class ClaimCompany(
    val code: String,
    val logo: String,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(logo)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClaimCompany> {
        override fun createFromParcel(parcel: Parcel): ClaimCompany {
            return ClaimCompany(parcel)
        }

        override fun newArray(size: Int): Array<ClaimCompany?> {
            return arrayOfNulls(size)
        }
    }
}
