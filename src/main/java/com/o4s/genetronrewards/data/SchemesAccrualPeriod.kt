/*
 * Holds an accrual period as two Long values and moves it through an Android Parcel as two longs,
 * end first, then start.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class SchemesAccrualPeriod(
    val end: Long,
    val start: Long
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order here must match createFromParcel. Kotlin evaluates the named arguments
        // below in the order they are written, so end is read first, just as it is written first.
        out.writeLong(end)
        out.writeLong(start)
    }

    companion object CREATOR : Parcelable.Creator<SchemesAccrualPeriod> {
        override fun createFromParcel(parcel: Parcel): SchemesAccrualPeriod {
            return SchemesAccrualPeriod(
                end = parcel.readLong(),
                start = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SchemesAccrualPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
