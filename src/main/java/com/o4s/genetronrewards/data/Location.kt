/*
 * Holds a country string and parcels it as a single string entry.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Location (
        val country: String ) : Parcelable {

    class Creator : Parcelable.Creator<Location> { override fun createFromParcel(parcel: Parcel): Location { return Location(
            parcel.readString()!!) }
    override fun newArray(size: Int): Array<Location?> { return arrayOfNulls(size) } }
    companion object { @JvmField val CREATOR = Creator() }

    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(country) }
    override fun describeContents(): Int { return 0 } }
