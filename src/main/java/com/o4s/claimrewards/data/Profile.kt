/*
 * Writes a company name, first name and last name, each possibly null, to a Parcel as three
 * strings and reads them back in the same order, so that Distributor can embed a Profile inline.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Profile(
    val companyName: String?,
    val firstName: String?,
    val lastName: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
