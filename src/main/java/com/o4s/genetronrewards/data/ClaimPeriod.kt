/*
 * Holds a claim period's end and start as Long values and makes it Parcelable, writing end first
 * and reading back in that order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class ClaimPeriod(val end: Long, val start: Long) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * These writes must stay in the parcel constructor's order, end then start, or the two values
     * come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(end)
        parcel.writeLong(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClaimPeriod> {
        override fun createFromParcel(parcel: Parcel): ClaimPeriod {
            return ClaimPeriod(parcel)
        }

        override fun newArray(size: Int): Array<ClaimPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
