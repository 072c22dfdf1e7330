/*
 * Displays the claimed products read-only, one row per ProductMap, showing the SKU name beside
 * either its first product id or its quantity. The list is fixed at construction, and nothing here
 * announces changes, so the RecyclerView only sees the entries present when it binds.
 */
package com.o4s.genetronrewards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.o4s.genetronrewards.R
import com.o4s.genetronrewards.data.ProductMap

class RewardSuccessfulAdapter(private val mContext: Context,
                                productList: List<ProductMap>)
    : RecyclerView.Adapter<RewardSuccessfulAdapter.RewardSuccessfulViewHolder>() {

    /**
     * This is the caller's list object; later changes to it reach the screen only if the caller
     * triggers a refresh.
     */
    private val mProductsList = productList

    class RewardSuccessfulViewHolder(itemLayout : View) : RecyclerView.ViewHolder(itemLayout) {
        val tvSkuName : TextView = itemLayout.findViewById(R.id.tv_claim_success_sku)
        val tvSkuQuantity : TextView = itemLayout.findViewById(R.id.tv_claim_success_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardSuccessfulViewHolder {
        val itemLayout = LayoutInflater.from(mContext)
                .inflate(R.layout.reward_claim_success_item, parent, false)

        return RewardSuccessfulViewHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: RewardSuccessfulViewHolder, position: Int) {
        val singleItem = mProductsList[position]
        holder.tvSkuName.text = singleItem.sku.name

        // An entry with product ids (one per entry once the fragment has split them) shows its id;
        // any other entry shows its quantity.
        if (singleItem.productIds?.isNotEmpty() == true) {
            // Any further ids in the same entry are not shown; an entry carrying several ids shows
            // only the first.
            holder.tvSkuQuantity.text = singleItem.productIds[0].toString()
        } else {
            holder.tvSkuQuantity.text = singleItem.quantity.toString()
        }
    }

    override fun getItemCount(): Int {
        return mProductsList.size
    }
}
