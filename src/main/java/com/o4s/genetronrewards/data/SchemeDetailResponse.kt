/*
 * Moves a scheme-detail reply, made of a payload and a success flag, through an Android Parcel in
 * a fixed order: the payload first, then the flag.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class SchemeDetailResponse(
	val data: Data,
	val success: Boolean
): Parcelable {

	companion object CREATOR : Parcelable.Creator<SchemeDetailResponse> {
		override fun createFromParcel(parcel: Parcel): SchemeDetailResponse {
			return SchemeDetailResponse(
				Data.CREATOR.createFromParcel(parcel),
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<SchemeDetailResponse?> = arrayOfNulls(size)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		data.writeToParcel(parcel, flags)
		// The flag is written as 1 or 0, and reading treats any nonzero int as true.
		parcel.writeInt(if (success) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}
}
