/*
 * Parcelable wrapper around a list of state strings, written and read as a single string list.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

data class Cycle(
    val state: List<String>
) : Parcelable {
  /**
   * The !! throws if the parcel holds a null list at this position.
   */
  constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!) 

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(state)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Cycle> {
    override fun createFromParcel(parcel: Parcel): Cycle {
      return Cycle(parcel)
    }

    override fun newArray(size: Int): Array<Cycle?> {
      return arrayOfNulls(size)
    }
  }
}
