/*
 * Holds a quantity, a ClaimSku and an optional list of Long ids, and copies them to and from an
 * Android Parcel. A Parcel has no field names, so writeToParcel and createFromParcel must use the
 * same order: quantity, then the sku's own fields inline, then the ids.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.List
import com.google.gson.annotations.SerializedName

data class ProductMap(
        val quantity: Int,
        @SerializedName("sku")
        val sku: ClaimSku,
        val productIds: List<Long>? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        // The sku is written without a null or type marker, so it must be read back at exactly
        // this point through ClaimSku.CREATOR.
        sku.writeToParcel(parcel, flags)
        // presence flag, then size and the ids
        if(productIds == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(productIds.size)
            for (id in productIds){
                parcel.writeLong(id)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductMap> {
        override fun createFromParcel(parcel: Parcel): ProductMap {
            val quantity = parcel.readInt()
            val sku = ClaimSku.CREATOR.createFromParcel(parcel)
            val productIdsList: MutableList<Long>?
            if(parcel.readInt() == 0){
                productIdsList = null
            }else{
                val size = parcel.readInt()
                // Reads exactly size longs. For ids [5, 9] the reader sees 1, 2, 5, 9, and an
                // empty list comes back empty rather than null.
                productIdsList = MutableList<Long>(size){
                    parcel.readLong()
                }
            }
            return ProductMap(quantity,sku, productIdsList)
        }

        override fun newArray(size: Int): Array<ProductMap?> {
            return arrayOfNulls(size)
        }
    }
}
