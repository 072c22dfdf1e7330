/*
 * Carries a company name and a first and last name, and writes them to a Parcel as three strings
 * in that order; createFromParcel reads them back in the same order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Profile(
        val companyName:String,
        val firstName: String,
        val lastName: String
):Parcelable {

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
            // Each !! throws if the slot holds a null string, which writeToParcel never writes
            // because all three fields are non-null.
            return Profile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

}
