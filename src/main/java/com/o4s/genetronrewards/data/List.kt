/*
 * Pairs a points amount with an Sku and parcels them as an int followed by the Sku's own data.
 * Within this package the name shadows kotlin.collections.List.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

data class List (
        val points: Int,
        val sku: Sku ) : Parcelable {

        class Creator : Parcelable.Creator<List> { override fun createFromParcel(parcel: Parcel): List { return List(
        parcel.readInt(),
        Sku.CREATOR.createFromParcel(parcel)) }
        override fun newArray(size: Int): Array<List?> { return arrayOfNulls(size) } }
        companion object { @JvmField val CREATOR = Creator() }

        /**
         * The int must come before the Sku data because createFromParcel reads points before
         * passing the parcel to Sku.CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(points)
                                                                 sku.writeToParcel(parcel, flags) }
        override fun describeContents(): Int { return 0 } }
