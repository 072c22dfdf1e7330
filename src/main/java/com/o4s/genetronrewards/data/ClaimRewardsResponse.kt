/*
 * Holds a claim-rewards reply parsed by Gson and makes it Parcelable. The nested data object
 * writes itself into the same parcel first, and the three scalar fields follow it.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClaimRewardsResponse(
  @SerializedName("data")
  val data: ClaimRewardsData,
  val many: Boolean,
  val status: Int,
  val success: Boolean
) : Parcelable {
  /**
   * Must read in write order (data, many, status, success), and any nonzero int becomes true.
   */
  constructor(parcel: Parcel) : this(
      ClaimRewardsData.CREATOR.createFromParcel(parcel),
      parcel.readInt() != 0,
      parcel.readInt(),
      parcel.readInt() != 0)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    data.writeToParcel(parcel, flags)
    // Booleans are stored as 1 or 0, for example many=true writes 1.
    parcel.writeInt(if (many) 1 else 0)
    parcel.writeInt(status)
    parcel.writeInt(if (success) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ClaimRewardsResponse> {
    override fun createFromParcel(parcel: Parcel): ClaimRewardsResponse {
      return ClaimRewardsResponse(parcel)
    }

    override fun newArray(size: Int): Array<ClaimRewardsResponse?> {
      return arrayOfNulls(size)
    }
  }
}
