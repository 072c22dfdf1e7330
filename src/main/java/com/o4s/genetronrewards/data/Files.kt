/*
 * Holds one brochure string and parcels it as a single string entry.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Files (
        val brochure: String ) : Parcelable {

    class Creator : Parcelable.Creator<Files> { override fun createFromParcel(parcel: Parcel): Files { return Files(
            parcel.readString()!!) }
    override fun newArray(size: Int): Array<Files?> { return arrayOfNulls(size) } }
    companion object { @JvmField val CREATOR = Creator() }

    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(brochure) }
    override fun describeContents(): Int { return 0 } }
