/*
 * Bundles a record's code, timestamps, state and nested distributor, reward, optional action,
 * scheme and user so the whole record can travel in a Parcel. Each nested object is written inline
 * through its own writeToParcel and rebuilt through its CREATOR in the same sequence, so the
 * writer and the reader must change together.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class SkuList (
        val code: String,
        val createdAt: Long,
        val distributor: Distributor,
        val reward: Reward,
        val action: Action? = null,
        val scheme: Scheme,
        val schemeCode: String,
        val state: String,
        val updatedAt: Long,
        val user: User
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeLong(createdAt)
        // Nested data has no length prefix, so each nested reader must consume exactly what its
        // writer wrote or every later field shifts.
        distributor.writeToParcel(dest, flags)
        reward.writeToParcel(dest, flags)
        // The nullable action is preceded by a presence marker: 0 = absent, 1 = present
        if (action == null) {
            writeInt(0)
        } else {
            writeInt(1)
            action.writeToParcel(dest, flags)
        }
        scheme.writeToParcel(dest, flags)
        writeString(schemeCode)
        writeString(state)
        writeLong(updatedAt)
        user.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<SkuList> {
        /**
         * Values are read by position in write order; the Int read before Action is the presence
         * marker, where 0 gives null and any other value parses an Action.
         */
        override fun createFromParcel(source: Parcel): SkuList = SkuList(
                source.readString()!!,
                source.readLong(),
                Distributor.CREATOR.createFromParcel(source),
                Reward.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Action.CREATOR.createFromParcel(source),
                Scheme.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                User.CREATOR.createFromParcel(source)
        )
        override fun newArray(size: Int): Array<SkuList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuList> = Creator()
    }
}
