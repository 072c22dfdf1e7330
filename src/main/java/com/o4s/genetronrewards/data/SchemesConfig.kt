/*
 * Groups an accrual period and a claim period and parcels them by having each child write its own
 * fields in turn, giving four longs with no marker for each child.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class SchemesConfig(
    val accrualPeriod: SchemesAccrualPeriod,
    val claimPeriod: SchemesClaimPeriod
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The children are written directly rather than through writeParcelable, so no class name
        // is stored, and the reader must call the same child creators in the same order.
        accrualPeriod.writeToParcel(out,flags)
        claimPeriod.writeToParcel(out,flags)
    }

    companion object CREATOR : Parcelable.Creator<SchemesConfig> {
        override fun createFromParcel(parcel: Parcel): SchemesConfig {
            // Reads the accrual period's end and start, then the claim period's, mirroring
            // writeToParcel.
            return SchemesConfig(
                accrualPeriod = SchemesAccrualPeriod.createFromParcel(parcel),
                claimPeriod = SchemesClaimPeriod.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SchemesConfig?> {
            return arrayOfNulls(size)
        }
    }
}
