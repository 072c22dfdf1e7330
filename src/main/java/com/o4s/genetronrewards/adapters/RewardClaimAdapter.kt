/*
 * Lets the user pick SKUs and quantities toward the reward at mSelectedRewardPosition. Selection
 * state lives in the shared RewardSkus objects (isChecked, quantity), which the row click
 * listeners mutate directly. After each change, extractAndRefreshData sends the selected SKUs and
 * the reward id to ClaimSelectionInterface and rebinds every row. Each bind also compares the
 * summed quantity with the reward's expected count to set the proceed button and lock the name and
 * plus controls.
 */
package com.o4s.genetronrewards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.o4s.genetronrewards.R
import com.o4s.genetronrewards.data.ClaimSku
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.data.ProductMap
import com.o4s.genetronrewards.data.RewardSkus

class RewardClaimAdapter(private var mContext: Context, private val mData: Data,
                         private var mSelectedRewardPosition: Int,
                         private val mClaimSelectionInterface: ClaimSelectionInterface)
    : RecyclerView.Adapter<RewardClaimAdapter.RewardClaimHolder>() {

    /**
     * Holds the same list object as mData, so quantity and isChecked changes made here are visible
     * to anything else reading mData.
     */
    private val mRewardSkuList: List<RewardSkus> = mData.schemeDetails.rewardSkus

    class RewardClaimHolder(itemLayout : View) : RecyclerView.ViewHolder(itemLayout) {
        val mRewardCheckBox : CheckBox = itemLayout.findViewById(R.id.cb_reward_select)
        val tvSkuName : TextView = itemLayout.findViewById(R.id.tv_reward_item_name)
        val ivMinus : ImageView = itemLayout.findViewById(R.id.iv_quantity_minus)
        val tvQuantity : TextView = itemLayout.findViewById(R.id.tv_actual_selected_quantity)
        val ivPlus : ImageView = itemLayout.findViewById(R.id.iv_quantity_plus)
    }

    private var mViewGroup: ViewGroup? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardClaimHolder {
        val itemLayout = LayoutInflater.from(mContext)
                .inflate(R.layout.reward_claim_select_item, parent, false)
        mViewGroup = parent
        return RewardClaimHolder(itemLayout)
    }

    override fun onBindViewHolder(holder: RewardClaimHolder, position: Int) {
        val data = mRewardSkuList[position]
        var expectedPickCount = 0
        var selectedRewardId = ""
        // The position must be a valid index into rewards. For a non-claimable reward,
        // expectedPickCount and selectedRewardId keep their initial values.
        val selectedReward = mData.schemeDetails.config.rewards[mSelectedRewardPosition]
        if (selectedReward.isClaimable) {
            expectedPickCount = selectedReward.expectedProductQuantity
            selectedRewardId = selectedReward.id
        }
        var totalSelectedPickCount = 0
        // Sums quantities across all rows. The listeners below capture this bind-time total, and
        // notifyDataSetChanged after every change rebinds the rows so it is recomputed.
        for (skuData in mRewardSkuList) totalSelectedPickCount += skuData.quantity

        holder.tvSkuName.text = data.name
        holder.tvQuantity.text = data.quantity.toString()
        holder.mRewardCheckBox.isChecked = data.isChecked

        // A row brought to zero by the minus control stays checked until this rebind unchecks it
        // and restyles it as deselected.
        if (holder.tvQuantity.text.toString().toInt() == 0) {
            holder.mRewardCheckBox.isChecked = false
            data.isChecked = false
            data.quantity = 0
            holder.tvSkuName.background = mContext.resources.getDrawable(R.drawable.reward_claim_deselected)
            holder.tvSkuName.setTextColor(mContext.resources.getColor(R.color.default_level))
        }

        // Routes checkbox taps through the name's listener, so both controls share one toggle
        // path.
        holder.mRewardCheckBox.setOnClickListener {
            holder.tvSkuName.performClick()
        }

        holder.tvSkuName.setOnClickListener {
            // Deselects, dropping quantity to 0 whatever it was, if the row is already checked or
            // the total already meets the expected count. Otherwise it selects the row at quantity
            // 1. For example, with expected 3 and total 3, tapping an unchecked row leaves it
            // unchecked.
            if (data.isChecked || !(totalSelectedPickCount != expectedPickCount)) {
                data.isChecked = false
                data.quantity = 0
                changeUIState(holder.tvSkuName, holder.mRewardCheckBox, false)
            } else {
                data.isChecked = true
                data.quantity = 1
                changeUIState(holder.tvSkuName, holder.mRewardCheckBox, true)
            }
            extractAndRefreshData(selectedRewardId)
        }

        holder.ivMinus.setOnClickListener {
            // Floors at zero and leaves isChecked alone; the rebind handles a row that reaches
            // zero.
            if (data.quantity > 0) {
                data.quantity -= 1
            }
            extractAndRefreshData(selectedRewardId)
        }

        holder.ivPlus.setOnClickListener {
            // The cap is per row, not on the total. With expected 3 and another row at 2, plus
            // still works here until the rebind sees a total of 3 and disables it.
            if (data.quantity < expectedPickCount) {
                data.isChecked = true
                data.quantity += 1
                changeUIState(holder.tvSkuName, holder.mRewardCheckBox, true)
                extractAndRefreshData(selectedRewardId)
            }
        }

        // Every bound row reports the button state, but all rows compute the same total, so the
        // calls agree.
        if (totalSelectedPickCount == expectedPickCount) {
            mClaimSelectionInterface.setProceedButtonState(true)
            holder.tvSkuName.isEnabled = false
            holder.ivPlus.isEnabled = false
        } else {
            mClaimSelectionInterface.setProceedButtonState(false)
            holder.tvSkuName.isEnabled = true
            holder.ivPlus.isEnabled = true
        }
    }

    private fun changeUIState(targetView: TextView, checkBox: CheckBox, isChecked: Boolean) {
        if (isChecked) {
            targetView.background = mContext.resources.getDrawable(R.drawable.default_level_solid_bg)
            targetView.setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            targetView.background = mContext.resources.getDrawable(R.drawable.reward_claim_deselected)
            targetView.setTextColor(mContext.resources.getColor(R.color.default_level))
        }
        checkBox.isChecked = isChecked
    }

    private fun extractAndRefreshData(selectedRewardId: String) {

        // Entries are built without product ids, so only the quantity and SKU are carried.
        val allScannedSelectedSKUs : MutableList<ProductMap> = ArrayList()
        for (eachRewardSku in mRewardSkuList) {
            // Destructuring depends on the RewardSkus component order being code, name, quantity,
            // then the selected flag.
            val(code, name, quantity, selected) = eachRewardSku
            if (quantity > 0 && selected) {
                val sku = ClaimSku(code, name)
                allScannedSelectedSKUs.add(
                        ProductMap(quantity, sku)
                )
            }
        }

        //Send the selected sku data
        mClaimSelectionInterface.getSelectedSkusData(allScannedSelectedSKUs, selectedRewardId)
        // A full refresh is needed because one row's change alters the total that every row uses
        // for its enabled state.
        notifyDataSetChanged()
    }

    fun setMinimumHeight(height : Int) {
        mViewGroup?.minimumHeight = height
    }

    /**
     * Neither notifies the adapter nor reports to mClaimSelectionInterface; the caller must
     * refresh. Checked rows already at zero are skipped here, but the next bind clears them.
     */
    fun clearClaimsData() {
        for (skuData in mRewardSkuList) {
            if (skuData.quantity > 0 && skuData.isChecked) {
                skuData.quantity = 0
                skuData.isChecked = false
            }
        }
    }


    override fun getItemCount(): Int {
        return mRewardSkuList.size
    }
}
