/*
 * Carries an accrual period's end and start as Long values and lets Android pass it between
 * components as a Parcelable, written and read in the order end, then start.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class AccrualPeriod(val end: Long, val start: Long) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * The parcel constructor reads in declaration order, so swapping these writes would exchange
     * end and start.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(end)
        parcel.writeLong(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this companion named CREATOR. newArray returns nulls for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<AccrualPeriod> {
        override fun createFromParcel(parcel: Parcel): AccrualPeriod {
            return AccrualPeriod(parcel)
        }

        override fun newArray(size: Int): Array<AccrualPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
