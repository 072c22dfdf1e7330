/*
 * Moves a scheme record through an Android Parcel. writeToParcel writes the fields in constructor
 * order, and createFromParcel reads them back in that same order, because a Parcel keeps no field
 * names. Nested objects and list entries are written and read inline by their own methods, so any
 * mismatch between a write and its read shifts every field after it.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

data class SchemeDetails(
	val _id: String,
	val code: String,
	val company: Company,
	val config: Config,
	val createdAt: Long,
	val cycle: Cycle,
	val details: String,
	val end: Long,
	val files: Files? = null,
	val isActive: Boolean,
	val kind: String,
	val location: List<Location>,
	val name: String,
	val rewardSkus: List<RewardSkus>,
	val schemeImage: String,
	val shareURL: String,
	val skuInfo: SkuInfo,
	val start: Long,
	val state: String,
	val terms: String,
	val updatedAt: Long? = 0L,
	val userLevel: String,
	val userPoints: Int,
	val userType: String,
	val redeemedPoints: Int,
	val totalPointsEarned: Int,
	val userValidForScheme: Boolean? = null,
	val verificationRequired: Boolean
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<SchemeDetails> {
		override fun createFromParcel(parcel: Parcel): SchemeDetails {
			// Each argument reads the value written at the same step of writeToParcel, and each
			// nullable field reads a presence int first.
			return SchemeDetails(
				parcel.readString()!!,
				parcel.readString()!!,
				Company.CREATOR.createFromParcel(parcel),
				Config.CREATOR.createFromParcel(parcel),
				parcel.readLong(),
				Cycle.CREATOR.createFromParcel(parcel),
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readInt().let { if(it == 0) null else Files.CREATOR.createFromParcel(parcel) },
				parcel.readInt() != 0,
				parcel.readString()!!,
				(parcel.readInt().let {
					(0 until it).map { Location.CREATOR.createFromParcel(parcel) }
				}),
				parcel.readString()!!,
				parcel.readInt().let {
					(0 until it).map { RewardSkus.CREATOR.createFromParcel(parcel) }
				},
				parcel.readString()!!,
				parcel.readString()!!,
				SkuInfo.CREATOR.createFromParcel(parcel),
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt().let { if (it == 0) null else parcel.readLong() },
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<SchemeDetails?> = arrayOfNulls(size)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(_id)
		parcel.writeString(code)
		company.writeToParcel(parcel, flags)
		config.writeToParcel(parcel, flags)
		parcel.writeLong(createdAt)
		cycle.writeToParcel(parcel, flags)
		parcel.writeString(details)
		parcel.writeLong(end)
		// A nullable object is written as 1 followed by the object, or as 0 alone, so the reader
		// knows whether there is an object to read.
		files?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeInt(if (isActive) 1 else 0)
		parcel.writeString(kind)
		// A list is written as its count followed by its entries; for two locations the reader
		// gets 2 and reads entries for 0 until 2.
		parcel.writeInt(location.size)
		location.forEach {
			it.writeToParcel(parcel, flags)
		}
		parcel.writeString(name)
		parcel.writeInt(rewardSkus.size)
		rewardSkus.forEach {
			it.writeToParcel(parcel, flags)
		}
		parcel.writeString(schemeImage)
		parcel.writeString(shareURL)
		skuInfo.writeToParcel(parcel, flags)
		parcel.writeLong(start)
		parcel.writeString(state)
		parcel.writeString(terms)
		// A 0 marker comes back as null, not as the 0L default, because the reader passes null
		// explicitly.
		updatedAt?.let {
			parcel.writeInt(1)
			parcel.writeLong(it)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(userLevel)
		parcel.writeInt(userPoints)
		parcel.writeString(userType)
		parcel.writeInt(redeemedPoints)
		parcel.writeInt(totalPointsEarned)
		// Null, false and true all survive the round trip: a 0 marker alone means null, while a 1
		// marker is followed by 0 or 1.
		userValidForScheme?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: run {
			parcel.writeInt(0)
		}
		// This is the last field written, and it pairs with the reader's final readInt.
		parcel.writeInt(if (verificationRequired) 1 else 0)
	}

	/**
	 * Zero declares that no special objects such as file descriptors are in the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}
}
