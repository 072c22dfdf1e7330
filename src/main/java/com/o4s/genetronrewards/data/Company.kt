/*
 * Parcelable company record whose optional numeric code is stored behind a presence flag. The
 * parcel layout is the flag, then the int only when present, then the code, logo and name strings.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class Company(
    val numericCode: Int? = null,
    val code: String,
    val logo: String,
    val name: String
) : Parcelable {
  /**
   * Reads the flag first, and only a nonzero flag consumes the next int as numericCode. For
   * example, 1 then 42 gives 42, while a lone 0 gives null.
   */
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!) 

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Presence flag, followed by the value when present
    if (numericCode == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(numericCode)
    }
    parcel.writeString(code)
    parcel.writeString(logo)
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Company> {
    override fun createFromParcel(parcel: Parcel): Company {
      return Company(parcel)
    }

    override fun newArray(size: Int): Array<Company?> {
      return arrayOfNulls(size)
    }
  }
}
