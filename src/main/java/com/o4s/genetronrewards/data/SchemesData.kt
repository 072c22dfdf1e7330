/*
 * Holds one page of scheme results with paging flags and parcels it field by field, nesting each
 * SchemesList inline after a count prefix. Reading must follow the write order exactly, since no
 * field carries a tag.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

data class SchemesData(
    val hasMore: Boolean,
    val length: Int,
    val list: List<SchemesList>,
    val hasSchemes: Boolean?=null,
    val sideNavName: String?=null,
    val nextPage: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (hasMore)1 else 0)
        out.writeInt(length)
        out.writeInt(list.size)
        // Each element writes itself inline, so the reader rebuilds the list by calling
        // SchemesList.createFromParcel once for each counted entry.
        list.forEach { it.writeToParcel(out,flags)}
        // Layout of the nullable flag: null writes a single 0, while a value writes 1 inside the
        // block and then 1 or 0 outside it. For example, false gives 1 then 0. The reader reads
        // one int and reads a second only when the first is non-zero.
        out.writeInt(if(hasSchemes == null) 0 else {out.writeInt(1);if (hasSchemes)1 else 0})
        // writeString accepts null, and readString returns it as null, so sideNavName survives a
        // round trip either way.
        out.writeString(sideNavName)
        out.writeInt(nextPage)
    }

    companion object CREATOR : Parcelable.Creator<SchemesData> {
        override fun createFromParcel(parcel: Parcel): SchemesData {
            return SchemesData(
                hasMore = parcel.readInt()!=0,
                length = parcel.readInt(),
                list = List(parcel.readInt()) { SchemesList.createFromParcel(parcel) },
                hasSchemes = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                sideNavName = parcel.readString(),
                nextPage = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SchemesData?> {
            return arrayOfNulls(size)
        }
    }
}
