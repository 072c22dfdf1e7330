/*
 * A scheme record that Android can flatten into a Parcel and rebuild. writeToParcel writes its
 * fields, and the CREATOR companion reads them back into a new instance.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class SchemesList(
    val code: String,
    val config: SchemesConfig,
    val details: String,
    val name: String,
    val schemeImage: String,
    val shareURL: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written in declaration order, with the config inline; createFromParcel reads them back in
     * the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        // The config is written inline with no marker, so reading it must consume exactly what its
        // own writeToParcel wrote before details is read.
        config.writeToParcel(out, flags)
        out.writeString(details)
        out.writeString(name)
        out.writeString(schemeImage)
        out.writeString(shareURL)
    }

    companion object CREATOR : Parcelable.Creator<SchemesList> {
        override fun createFromParcel(parcel: Parcel): SchemesList {
            // Each !! throws NullPointerException if a string read back is null, for instance when
            // the read order drifts from the write order.
            return SchemesList(
                code = parcel.readString()!!,
                config = SchemesConfig.createFromParcel(parcel),
                details = parcel.readString()!!,
                name = parcel.readString()!!,
                schemeImage = parcel.readString()!!,
                shareURL = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SchemesList?> {
            return arrayOfNulls(size)
        }
    }
}
