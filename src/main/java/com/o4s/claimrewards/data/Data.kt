/*
 * A page of SkuList items with paging fields, as read from JSON and moved between screens by
 * parcel. The list is written as a count followed by each item inline, and the constructor reads
 * it back in the same order.
 */
package com.o4s.claimrewards.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(
    val hasMore: Boolean,
    val length: Int,
    @SerializedName("list")
    val list: List<SkuList>,
    val nextPage: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        // Item count followed by each item, without null markers
        ArrayList<SkuList>().apply {
            // The count is read first, and then that many items are read. For example, a stored
            // count of 2 reads two SkuList items before nextPage.
            repeat(parcel.readInt()) { add(SkuList.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasMore) 1 else 0)
        parcel.writeInt(length)
        // The length field is written separately, so list.size is the value the reader relies on
        // to know how many items follow.
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(nextPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
