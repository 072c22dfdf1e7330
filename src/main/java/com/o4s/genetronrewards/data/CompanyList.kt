/*
 * Parcelable entry pairing an id and phone number with a nested Profile, which is written inline
 * after the two strings.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class CompanyList(
    val _id: String,
    val phoneNumber: String,
    val profile: Profile
) : Parcelable {
  /**
   * Profile is rebuilt from the same parcel after both strings are consumed, so this order must
   * mirror writeToParcel. A null string read here throws.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      Profile.CREATOR.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(_id)
    parcel.writeString(phoneNumber)
    profile.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CompanyList> {
    override fun createFromParcel(parcel: Parcel): CompanyList {
      return CompanyList(parcel)
    }

    override fun newArray(size: Int): Array<CompanyList?> {
      return arrayOfNulls(size)
    }
  }
}
