/*
 * Holds a response that Gson fills from a JSON object with a data field, plus length and two
 * flags. It parcels the nested DistributorData first, then length, then many, then success.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DistributorResponse (
        @SerializedName("data") val data: DistributorData,
        val length: Int,
        val many: Boolean,
        val success: Boolean ) : Parcelable {

    class Creator : Parcelable.Creator<DistributorResponse> { override fun createFromParcel(parcel: Parcel): DistributorResponse { return DistributorResponse(
            DistributorData.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0) }
    override fun newArray(size: Int): Array<DistributorResponse?> { return arrayOfNulls(size) } }
    companion object { @JvmField val CREATOR = Creator() }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeInt(length)
        parcel.writeInt(if (many) 1 else 0)
        parcel.writeInt(if (success) 1 else 0) }

    override fun describeContents(): Int { return 0 } }
