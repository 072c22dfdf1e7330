/*
 * Wraps a list of state strings and moves it through a Parcel using the platform's string-list
 * helpers.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

data class SchemesCycle(
    val state: List<String>
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeStringList stores the element count followed by each string, and
        // createStringArrayList reads them back as an ArrayList.
        out.writeStringList(state)
    }

    companion object CREATOR : Parcelable.Creator<SchemesCycle> {
        override fun createFromParcel(parcel: Parcel): SchemesCycle {
            // The !! throws only if the parcel held a null-list marker, which this writer does not
            // produce because state is non-null.
            return SchemesCycle(
                state = parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<SchemesCycle?> {
            return arrayOfNulls(size)
        }
    }
}
