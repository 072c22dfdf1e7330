/*
 * Carries a distributor's id, optional phone number and optional Profile between Android
 * components by flattening them into a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, with the profile nested inline behind a presence flag.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Distributor(
    val _id: String,
    val phoneNumber: String?,
    val profile: Profile?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them, and the !! throws if the id arrives as a
     * null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(phoneNumber)
        // A leading 0 marks a missing profile, 1 a profile that follows
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profile.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Distributor> {
        override fun createFromParcel(parcel: Parcel): Distributor {
            return Distributor(parcel)
        }

        override fun newArray(size: Int): Array<Distributor?> {
            return arrayOfNulls(size)
        }
    }
}
