/*
 * Pairs a country code with a phone number and parcels them as two strings, country code first.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class FormattedPhoneNumber(
        val countryCode: String,
        val phoneNumber: String) : Parcelable {

    class Creator : Parcelable.Creator<FormattedPhoneNumber> {
        /**
         * Reads countryCode before phoneNumber to match writeToParcel. Swapping either side would
         * silently exchange the two values, and a null string in either slot throws
         * NullPointerException through !!.
         */
        override fun createFromParcel(parcel: Parcel): FormattedPhoneNumber { return FormattedPhoneNumber(parcel.readString()!!, parcel.readString()!!) }
        override fun newArray(size: Int): Array<FormattedPhoneNumber?> { return arrayOfNulls(size) } }

    companion object { @JvmField val CREATOR = Creator() }

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber) }

    override fun describeContents(): Int { return 0 } }
