/*
 * A Parcelable wrapper around Skus that adds nothing of its own to the parcel beyond what Skus
 * writes.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The earning criteria of a scheme: its SKUs and the points each one earns.
 */
data class SkuInfo(
    val skus: Skus
) : Parcelable {
    /**
     * Reads the Skus straight from the current position, matching writeToParcel, which writes them
     * inline with no header.
     */
    constructor(parcel: Parcel) : this(Skus.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        skus.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuInfo> {
        override fun createFromParcel(parcel: Parcel): SkuInfo {
            return SkuInfo(parcel)
        }

        override fun newArray(size: Int): Array<SkuInfo?> {
            return arrayOfNulls(size)
        }
    }
}
