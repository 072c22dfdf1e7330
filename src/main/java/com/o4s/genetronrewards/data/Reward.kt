/*
 * Describes one reward with its stock, claim state, threshold and timestamps, and copies it to and
 * from an Android Parcel. writeToParcel writes the fields in declaration order, and
 * createFromParcel reads them back in exactly that order, so adding or moving a field means
 * changing both. Booleans travel as the ints 1 or 0, and images travels as a string list.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

data class Reward (
    val companyCode: String,
    val createdAt: Long,
    val id: String,
    val images: List<String>,
    val inStock: Boolean,
    val invalidClaimReason: String? = "",
    val isActive: Boolean,
    val isClaimable: Boolean,
    val level: String,
    val name: String,
    val primaryImage: String,
    val redeemType: String,
    val threshold: Int,
    val updatedAt: Long,
    val expectedProductQuantity: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(companyCode)
        dest.writeLong(createdAt)
        dest.writeString(id)
        dest.writeStringList(images)
        // true is written as 1, and the reader treats any nonzero int as true.
        dest.writeInt(if (inStock) 1 else 0)
        dest.writeString(invalidClaimReason)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isClaimable) 1 else 0)
        dest.writeString(level)
        dest.writeString(name)
        dest.writeString(primaryImage)
        dest.writeString(redeemType)
        dest.writeInt(threshold)
        dest.writeLong(updatedAt)
        dest.writeInt(expectedProductQuantity)
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            // The named arguments follow the write order. Each read must match the type written at
            // that position; for example, createdAt is read as a long right after companyCode.
            return Reward(
                companyCode = parcel.readString()!!,
                createdAt = parcel.readLong(),
                id = parcel.readString()!!,
                images = parcel.createStringArrayList()!!,
                inStock = parcel.readInt() != 0,
                invalidClaimReason = parcel.readString(),
                isActive = parcel.readInt() != 0,
                isClaimable = parcel.readInt() != 0,
                level = parcel.readString()!!,
                name = parcel.readString()!!,
                primaryImage = parcel.readString()!!,
                redeemType = parcel.readString()!!,
                threshold = parcel.readInt(),
                updatedAt = parcel.readLong(),
                expectedProductQuantity = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
