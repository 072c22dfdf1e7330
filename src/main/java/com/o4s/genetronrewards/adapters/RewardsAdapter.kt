/*
 * Lists the scheme's rewards as jug_level_item rows, each bound to the whole Data and its own
 * Reward. Rows are sized from the parent RecyclerView. onCreateViewHolder stores the parent and
 * sets its minimum height. onBindViewHolder then gives each row the parent's measured width and a
 * quarter of its measured height less 8, so four rows fill the view. A row shows v_invalid when
 * its reward is not claimable. A tap reports the position, the invalid-claim reason and the
 * claimable flag through PositionInterface.
 */
package com.o4s.genetronrewards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.o4s.genetronrewards.R
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.data.Reward
import com.o4s.genetronrewards.databinding.JugLevelItemBinding

class RewardsAdapter(
    context: Context,
    data: Data,
    positionInterface: PositionInterface, height: Int
) :
    RecyclerView.Adapter<RewardsAdapter.RewardsHolder>() {

    private var mContext = context
    private var mData = data
    private var mRewardsList: List<Reward> =
        data.schemeDetails.config.rewards
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always runs before binding that holder,
     * so onBindViewHolder can read it.
     */
    private lateinit var mViewGroup: ViewGroup
    private var mPositionInterface = positionInterface
    private val mHeight = height

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsHolder {
        val binding: JugLevelItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.jug_level_item, parent, false
            )
        mViewGroup = parent
        // Applied again on every holder creation; the value is the height passed to the
        // constructor.
        mViewGroup.setMinimumHeight(mHeight)
        return RewardsHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardsHolder, position: Int) {

        // Example: a parent measured 808 pixels high gives (808 - 8) / 4 = 200 pixels per row, in
        // integer division.
        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_jug_level_item).layoutParams =
            RecyclerView.LayoutParams(
                mViewGroup.measuredWidth,
                (mViewGroup.measuredHeight - 8) / 4
            )

        val reward = mRewardsList[position]
        val userLevel = getNumericLevels(mData.schemeDetails.userLevel)
        val rewardLevel = getNumericLevels(reward.level)
        // Both branches set visibility because a recycled holder keeps the previous reward's
        // overlay state.
        if (reward.isClaimable)
            holder.itemView.findViewById<View>(R.id.v_invalid).visibility = View.GONE
        else
            holder.itemView.findViewById<View>(R.id.v_invalid).visibility = View.VISIBLE

        // The listener is replaced on every bind and captures the position and reward current at
        // bind time.
        holder.itemView.setOnClickListener {
            mPositionInterface.getItemClickedPosition(
                position,
                reward.invalidClaimReason!!,
                reward.isClaimable
            )
        }

        holder.bind(mData, reward)
    }

    /**
     * Maps BRONZE, SILVER, GOLD and PLATINUM to 1 through 4. The match is exact and
     * case-sensitive, so "Gold" or any other string yields 0.
     */
    private fun getNumericLevels(userOrRewardLevel: String): Int {

        when {
            userOrRewardLevel.contentEquals("BRONZE") -> {
                return 1
            }
            userOrRewardLevel.contentEquals("SILVER") -> {
                return 2
            }
            userOrRewardLevel.contentEquals("GOLD") -> {
                return 3
            }
            userOrRewardLevel.contentEquals("PLATINUM") -> {
                return 4
            }
            else -> {
                return 0
            }
        }
    }

    override fun getItemCount(): Int {
        return mRewardsList.size
    }

    class RewardsHolder(itemView: JugLevelItemBinding) :
        RecyclerView.ViewHolder(itemView.getRoot()) {

        private val itemViewBinding = itemView
        fun bind(
            data: Data,
            reward: Reward
        ) {
            itemViewBinding.mData = data
            itemViewBinding.mRewardData = reward
            itemViewBinding.executePendingBindings()
        }
    }
}
