package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The claiming user, as far as the claim receipt needs it: the level shown in its message.
 */
data class User(
    val level: String
) : Parcelable {
    /**
     * !! throws NullPointerException if a null string was written at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
