/*
 * Parcelable wrapper for a claim-history reply: a Data payload plus a success flag, with the
 * payload written inline ahead of the flag.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class ClaimHistoryResponse(
    val data: Data,
    val success: Boolean
) : Parcelable {
    /**
     * Data is read straight from the same parcel first, so it must consume exactly what
     * data.writeToParcel wrote before the flag is read.
     */
    constructor(parcel: Parcel) : this(
        Data.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClaimHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): ClaimHistoryResponse {
            return ClaimHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<ClaimHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
