/*
 * Carries a claim period as two Long values and writes them to a Parcel as end, then start, the
 * same layout the accrual period uses.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class SchemesClaimPeriod(
    val end: Long,
    val start: Long
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Exactly two longs are written with no header, so SchemesConfig can embed this type and
        // read it back right after the accrual period.
        out.writeLong(end)
        out.writeLong(start)
    }

    companion object CREATOR : Parcelable.Creator<SchemesClaimPeriod> {
        override fun createFromParcel(parcel: Parcel): SchemesClaimPeriod {
            return SchemesClaimPeriod(
                end = parcel.readLong(),
                start = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SchemesClaimPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
