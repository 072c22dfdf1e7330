/*
 * Parcelable pair of SKU code and name, written and read back as two strings in the same order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class ClaimSku(
    val code: String,
    val name: String
) : Parcelable {
  /**
   * The !! makes reading throw if the parcel holds a null string where code or name should be.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!) 

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ClaimSku> {
    override fun createFromParcel(parcel: Parcel): ClaimSku {
      return ClaimSku(parcel)
    }

    override fun newArray(size: Int): Array<ClaimSku?> {
      return arrayOfNulls(size)
    }
  }
}
