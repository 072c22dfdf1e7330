package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List

/**
 * The element type is this package's own List (a SKU with its points), named in full because the
 * import above makes List mean kotlin.collections.List here.
 */
data class Skus(
    val list: List<com.o4s.genetronrewards.data.List>
) : Parcelable {
    /**
     * The count goes first, then that many entries, as writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { com.o4s.genetronrewards.data.List.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 0 and no entries; two entries write 2 followed by each entry's
        // fields. A negative count read back makes List() throw.
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Skus> {
        override fun createFromParcel(parcel: Parcel): Skus {
            return Skus(parcel)
        }

        override fun newArray(size: Int): Array<Skus?> {
            return arrayOfNulls(size)
        }
    }
}
