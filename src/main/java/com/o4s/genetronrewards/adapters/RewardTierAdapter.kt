/*
 * Shows each reward tier of a scheme as one RecyclerView row, inflating reward_tier_item through
 * data binding. The reward list is taken from data.schemeDetails.config.rewards when the adapter
 * is built, and its size sets the row count. Every row is bound to the same SchemeDetails plus the
 * Reward at its own position.
 */
package com.o4s.genetronrewards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.o4s.genetronrewards.R
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.data.Reward
import com.o4s.genetronrewards.data.SchemeDetails
import com.o4s.genetronrewards.databinding.RewardTierItemBinding

class RewardTierAdapter(context: Context, data: Data) :
    RecyclerView.Adapter<RewardTierAdapter.RewardTierHolder>() {

    private var mContext = context
    /**
     * Row positions index straight into this list, so position n shows the nth configured reward.
     */
    private val mRewardTierList: List<Reward> = data.schemeDetails.config.rewards
    private val mSchemeDetails: SchemeDetails = data.schemeDetails

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardTierHolder {
        val binding: RewardTierItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.reward_tier_item, parent, false
        )
        return RewardTierHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardTierHolder, position: Int) {
        val reward = mRewardTierList[position]
        holder.bind(mSchemeDetails, reward)
    }

    override fun getItemCount(): Int {
        return mRewardTierList.size
    }

    class RewardTierHolder(itemView: RewardTierItemBinding) :
        RecyclerView.ViewHolder(itemView.getRoot()) {

        private val itemViewBinding = itemView

        /**
         * Both values are set on each call because holders are recycled and would otherwise keep
         * the previous row's reward.
         */
        fun bind(schemeData: SchemeDetails, reward: Reward) {
            itemViewBinding.setSchemeData(schemeData)
            itemViewBinding.listData = reward
            // Applies the binding now instead of on the next frame, so a recycled row never
            // briefly shows stale values.
            itemViewBinding.executePendingBindings()
        }
    }
}
