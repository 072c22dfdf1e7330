/*
 * Bundles a claim record, including nested company, reward and user objects, for passing through a
 * Parcel. Each nested object writes its own fields inline with writeToParcel and is rebuilt at the
 * same position through its companion createFromParcel. Every class in the chain must therefore
 * keep its write and read order aligned.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the Gson JSON keys for company and reward, independent of the Kotlin
 * property names.
 */
data class ClaimRewardsData(
        val _id: String,
        val claimPeriodStart: Long,
        val code: String,
        @SerializedName("company") val company: ClaimCompany,
        val createdAt: Long,
        @SerializedName("reward") val reward: ClaimReward,
        val rewardTransaction: String,
        val schemeCode: String,
        val state: String,
        val updatedAt: Long,
        val user: User
): Parcelable {
    /**
     * Timestamps are read with readLong to match writeLong; reading any of them with readInt would
     * misalign every field after it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            ClaimCompany.createFromParcel(parcel),
            parcel.readLong(),
            ClaimReward.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            User.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeLong(claimPeriodStart)
        parcel.writeString(code)
        company.writeToParcel(parcel, flags)
        parcel.writeLong(createdAt)
        reward.writeToParcel(parcel, flags)
        parcel.writeString(rewardTransaction)
        parcel.writeString(schemeCode)
        parcel.writeString(state)
        parcel.writeLong(updatedAt)
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ClaimRewardsData> {
        override fun createFromParcel(parcel: Parcel): ClaimRewardsData {
            return ClaimRewardsData(parcel)
        }

        override fun newArray(size: Int): Array<ClaimRewardsData?> {
            return arrayOfNulls(size)
        }
    }
}
