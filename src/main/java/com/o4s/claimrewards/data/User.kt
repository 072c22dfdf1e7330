/*
 * Carries a user's id, level, name, phone number and type through a Parcel, writing four strings
 * and one Int in a fixed order that the Creator reads back in the same order.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class User(
        val id: String,
        val level: Int,
        val name: String,
        val phoneNumber: String,
        val type: String): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(level)
        writeString(name)
        writeString(phoneNumber)
        writeString(type)
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reading is positional: level is the second value and is read as an Int, and each
         * readString()!! throws NullPointerException if a null string is read at that position.
         */
        override fun createFromParcel(source: Parcel): User = User(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
