/*
 * Shows a list of ProductMap rows, each with its SKU name and a second column holding either the
 * first product id or the quantity. The single flag set through shouldSwitch picks that column for
 * every row at once. Each row is inflated from one layout, and its holder keeps the two TextViews
 * so binding does not look them up again.
 */
package com.o4s.claimrewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.o4s.claimrewards.data.ProductMap

class ClaimRewardDetailsAdapter(
    private val mContext: Context,
    private val mRewardsList: List<ProductMap>
) :
    RecyclerView.Adapter<ClaimRewardDetailsAdapter.ClaimRewardDetailHolder>() {

    // To control whether to show the product id or just the quantity
    private var mShouldSwitchToQuantity: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimRewardDetailHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.reward_names_list_item, parent, false)
        return ClaimRewardDetailHolder(itemView)
    }

    override fun onBindViewHolder(holder: ClaimRewardDetailHolder, position: Int) {
        val productDetail = mRewardsList[position]

        holder.mRewardSkuName.text = productDetail.sku.name
        // With the switch off and no product ids, the id text is cleared, so a recycled row keeps
        // no other item's value.
        if (
            !productDetail.productIds.isNullOrEmpty() && !mShouldSwitchToQuantity
        ) {
            // Only the first product id is shown, and the non-null check above makes the !!
            // assertion hold.
            holder.mRewardPid.text = productDetail.productIds!![0].toString()

        } else if (mShouldSwitchToQuantity) {
            holder.mRewardPid.text = productDetail.quantity.toString()
        } else {
            holder.mRewardPid.text = ""
        }
    }

    override fun getItemCount(): Int {
        return mRewardsList.size
    }

    fun shouldSwitch(shouldSwitchToQuantity: Boolean) {
        this.mShouldSwitchToQuantity = shouldSwitchToQuantity
        // The flag changes what every row shows, so all rows are rebound rather than a single
        // item.
        notifyDataSetChanged()
    }

    class ClaimRewardDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRewardSkuName: TextView = itemView.findViewById(R.id.tv_sku_name)
        val mRewardPid: TextView = itemView.findViewById(R.id.tv_prouduct_id)
    }

}
