/*
 * Carries a SchemeDetails object and an optional scan count through Android Parcels. writeToParcel
 * and Creator.createFromParcel must use the same order: the nested scheme details first, then the
 * flagged count.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Data (
        val schemeDetails: SchemeDetails,
        val totalScanCount: Int? = 0 ) : Parcelable {

        class Creator : Parcelable.Creator<Data> { override fun createFromParcel(parcel: Parcel): Data { return Data(
                SchemeDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()) }
        override fun newArray(size: Int): Array<Data?> { return arrayOfNulls(size) } }
        companion object { @JvmField val CREATOR = Creator() }

        // totalScanCount is preceded by a presence flag (0 = null, 1 = value follows)
        override fun writeToParcel(parcel: Parcel, flags: Int) { schemeDetails.writeToParcel(parcel, flags)
                                                                 if (totalScanCount == null) { parcel.writeInt(0) } else { parcel.writeInt(1)
                                                                 parcel.writeInt(totalScanCount) } }
        override fun describeContents(): Int { return 0 } }
