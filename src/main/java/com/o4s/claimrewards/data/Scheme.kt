/*
 * Serializes a scheme's id, code, Company, details, name, image and start and end times into a
 * Parcel and restores them in the same order. The Company is written inline through its own
 * writeToParcel, between code and details.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Scheme(
    val _id: String,
    val code: String,
    val company: Company,
    val details: String,
    val end: Long,
    val name: String,
    val schemeImage: String,
    val start: Long
) : Parcelable{
    /**
     * These reads mirror writeToParcel exactly. end is read before start because it was written
     * first, and swapping the two reads would silently exchange the times.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Company.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(code)
        company.writeToParcel(parcel, flags)
        parcel.writeString(details)
        parcel.writeLong(end)
        parcel.writeString(name)
        parcel.writeString(schemeImage)
        parcel.writeLong(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Scheme> {
        override fun createFromParcel(parcel: Parcel): Scheme {
            return Scheme(parcel)
        }

        override fun newArray(size: Int): Array<Scheme?> {
            return arrayOfNulls(size)
        }
    }
}
