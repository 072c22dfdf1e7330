/*
 * Shows a dialog of reward tiers for the Data passed in its arguments under the key "data".
 * onCreate reads that object before onCreateView uses it for the minimum-scan text and the tier
 * RecyclerView, so the arguments must carry it by the time the view is built.
 */
package com.o4s.genetronrewards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.o4s.genetronrewards.adapters.RewardTierAdapter
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.databinding.DialogFragmentRewardTiersBinding

class DialogFragmentRewardTiers : DialogFragment() {
    private lateinit var mBinding: DialogFragmentRewardTiersBinding
    private lateinit var mData: Data
    private var mDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractDataFromArguments()
    }

    private fun extractDataFromArguments() {
        // mData is set only when the key is present, yet onCreateView reads it unconditionally, so
        // callers must supply it.
        if (requireArguments().containsKey("data")) {
            mData = requireArguments().get("data") as Data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogFragmentRewardTiersBinding.inflate(layoutInflater, container, false)

        // The Bronze threshold comes from the first entry of rewards, so that list must hold at
        // least one tier.
        mBinding.tvRewardTierMinimum.text =
            "Scan minimum ${mData.schemeDetails.config.rewards[0].threshold} products to reach Bronze tier"

        initRewardsTierAdapter()

        mDialog = dialog
        mBinding.ivClose.setOnClickListener {
            mDialog?.dismiss()
        }
        return mBinding.root
    }

    private fun initRewardsTierAdapter() {
        val adapter = RewardTierAdapter(requireContext(), mData)
        mBinding.rvRewardTier.adapter = adapter
    }
}
