/*
 * Parcelable settings object bundling accrual and claim periods, a conversion rate, aggregation
 * and redeem-unit strings, an optional point expiry and a list of rewards. Nested objects are
 * written inline, the optional one behind a 0/1 flag and the list behind its size. The constructor
 * must consume them in exactly that order.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

data class Config(
    val accrualPeriod: AccrualPeriod,
    val claimPeriod: ClaimPeriod,
    val conversionRate: Int,
    val pointAggregationLevel: String,
    val pointExpiry: PointExpiry? = null,
    val redeemUnit: String,
    val rewards: List<Reward>
) : Parcelable {
  constructor(parcel: Parcel) : this(
      AccrualPeriod.CREATOR.createFromParcel(parcel),
      ClaimPeriod.CREATOR.createFromParcel(parcel),
      parcel.readInt(),
      parcel.readString()!!,
      if (parcel.readInt() == 0) null else PointExpiry.CREATOR.createFromParcel(parcel),
      parcel.readString()!!,
      mutableListOf<Reward>().apply {
        // The leading count decides how many Reward objects are read, so a count of 0 yields an
        // empty list.
        repeat(parcel.readInt()) {
          add(Reward.CREATOR.createFromParcel(parcel))
        }
      })

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    accrualPeriod.writeToParcel(parcel, flags)
    claimPeriod.writeToParcel(parcel, flags)
    parcel.writeInt(conversionRate)
    parcel.writeString(pointAggregationLevel)
    // Flag 0 means no PointExpiry data follows, which the constructor relies on to skip reading
    // one.
    parcel.writeInt(if (null == pointExpiry) 0 else 1)
    pointExpiry?.let { it.writeToParcel(parcel, flags) }
    parcel.writeString(redeemUnit)
    parcel.writeInt(rewards.size)
    rewards.forEach { it.writeToParcel(parcel, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Config> {
    override fun createFromParcel(parcel: Parcel): Config {
      return Config(parcel)
    }

    override fun newArray(size: Int): Array<Config?> {
      return arrayOfNulls(size)
    }
  }
}
