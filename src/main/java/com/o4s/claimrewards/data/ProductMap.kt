/*
 * Packs a product quantity, its Sku, optional product ids and an isOpened flag into a Parcel, then
 * rebuilds them in the same field order. The Sku is written inline by its own writeToParcel, so
 * its reader must consume exactly what it wrote before the list flag is read.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

data class ProductMap(
    val quantity: Int,
    val sku: Sku,
    val productIds: List<Long>? = null,
    var isOpened: Boolean = false
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the reads follow the write order. For example, ids
     * [5, 9] are read as flag 1, size 2, then 5 and 9.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Sku.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
        },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        sku.writeToParcel(parcel, flags)
        // A leading 0 marks a missing list, 1 a size and the ids that follow
        if (productIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productIds.size)
            for (id in productIds) {
                parcel.writeLong(id)
            }
        }
        parcel.writeInt(if (isOpened) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductMap> {
        override fun createFromParcel(parcel: Parcel): ProductMap {
            return ProductMap(parcel)
        }

        override fun newArray(size: Int): Array<ProductMap?> {
            return arrayOfNulls(size)
        }
    }
}
