/*
 * Describes a company by its code, logo and name strings and copies them through a Parcel as three
 * strings in that fixed order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class SchemesCompany(
    val code: String,
    val logo: String,
    val name: String
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(logo)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SchemesCompany> {
        override fun createFromParcel(parcel: Parcel): SchemesCompany {
            // Strings are read in the order writeToParcel wrote them. Each !! throws if a null
            // string comes back, which values written from these non-null fields do not produce.
            return SchemesCompany(
                code = parcel.readString()!!,
                logo = parcel.readString()!!,
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SchemesCompany?> {
            return arrayOfNulls(size)
        }
    }
}
