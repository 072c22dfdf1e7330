/*
 * Holds a response made of a SchemesData payload plus many, status and success, and flattens it
 * into a Parcel. The nested data is written inline first and read back through SchemesData's
 * creator, so both sides must keep the same field order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class AllSchemesResponse(
    val data: SchemesData,
    val many: Boolean,
    val status: Int,
    val success: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        SchemesData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        parcel.writeInt(if (many) 1 else 0)
        parcel.writeInt(status)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllSchemesResponse> {
        override fun createFromParcel(parcel: Parcel): AllSchemesResponse {
            return AllSchemesResponse(parcel)
        }

        override fun newArray(size: Int): Array<AllSchemesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
