/*
 * Wraps a list of CompanyList entries and parcels them as a count followed by each entry. The type
 * is spelled kotlin.collections.List because this package declares its own List class, which would
 * otherwise shadow it.
 */
package com.o4s.genetronrewards.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DistributorData( @SerializedName("list") val list: kotlin.collections.List<CompanyList> ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(list.size)
        for (item in list) { item.writeToParcel(parcel, flags) } }

    override fun describeContents(): Int { return 0 }

    companion object { @JvmField val CREATOR = Creator() }
                class Creator : Parcelable.Creator<DistributorData> { override fun createFromParcel(parcel: Parcel): DistributorData {
                // The count written first by writeToParcel tells how many nested CompanyList
                // records follow, e.g. 3 reads three records in order.
                val size = parcel.readInt()
                val list = ArrayList<CompanyList>(size)
                for (i in 0 until size) { list.add(CompanyList.CREATOR.createFromParcel(parcel)) }
                return DistributorData(list) }
        override fun newArray(size: Int): Array<DistributorData?> { return arrayOfNulls(size) } } }
