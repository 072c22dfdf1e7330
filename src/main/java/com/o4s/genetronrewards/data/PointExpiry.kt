/*
 * Pairs a type string with a long value and parcels them in that order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class PointExpiry (
        val type: String,
        val value: Long ) : Parcelable {

    class Creator : Parcelable.Creator<PointExpiry> { override fun createFromParcel(parcel: Parcel): PointExpiry { return PointExpiry(
            parcel.readString()!!,
            parcel.readLong()) }
    override fun newArray(size: Int): Array<PointExpiry?> { return arrayOfNulls(size) } }
    companion object { @JvmField val CREATOR = Creator() }

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(type)
        parcel.writeLong(value) }

    override fun describeContents(): Int { return 0 } }
