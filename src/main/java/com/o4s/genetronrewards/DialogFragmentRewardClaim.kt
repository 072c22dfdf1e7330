/*
 * Full-screen dialog where the user picks a distributor and reward SKUs for a scheme, then submits
 * a claim. Arguments supply the scheme Data and the selected reward position. The view model loads
 * distributors, which fill the spinner, and posts a claim result, which navigates to the success
 * screen. The adapter reports SKU choices and readiness through ClaimSelectionInterface. The claim
 * button is enabled only when a real distributor is chosen and the adapter has reported a ready
 * state.
 */
package com.o4s.genetronrewards

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.o4s.genetronrewards.adapters.ClaimSelectionInterface
import com.o4s.genetronrewards.adapters.RewardClaimAdapter
import com.o4s.genetronrewards.data.ClaimRewardsData
import com.o4s.genetronrewards.data.CompanyList
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.data.ProductMap
import com.o4s.genetronrewards.databinding.DialogFragmentRewardsClaimBinding

class DialogFragmentRewardClaim : DialogFragment(), AdapterView.OnItemSelectedListener,
    ClaimSelectionInterface {

    private lateinit var mBinding: DialogFragmentRewardsClaimBinding
    private var mDialog: Dialog? = null
    private lateinit var mData: Data
    private lateinit var mSchemeDetailsViewModel: SchemeDetailsViewModel
    private var mSelectedPosition = 0
    private var mSelectedRewardPosition = 0
    private lateinit var mCompanyList: List<CompanyList>
    private var mIsStateEnabled = false
    private lateinit var mRewardClaimAdapter: RewardClaimAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractDataFromArguments()

    }

    private fun extractDataFromArguments() {
        if (requireArguments().containsKey("data")) {
            mData = requireArguments().get("data") as Data
        }
        if (requireArguments().containsKey("position")) {
            // Stays 0 when no position is given; the same index feeds both the binding and the
            // adapter.
            mSelectedRewardPosition = requireArguments().get("position") as Int
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogFragmentRewardsClaimBinding.inflate(layoutInflater, container, false)
        mBinding.mResponseData = mData
        mBinding.mSelectedRewardPosition = mSelectedRewardPosition
        // initViewModel must run before observeData, which subscribes to the view model that
        // initViewModel creates.
        initViewModel()
        observeData()
        setupRewardClaimsAdapter(mData)
        mDialog = dialog
        mDialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        mBinding.btnClaimReward.setOnClickListener {
            // The button is disabled on tap so a second tap cannot send the claim again while the
            // request is pending.
            mBinding.btnClaimReward.isEnabled = false
            // The request carries only the scheme code, so the distributor and SKU selections must
            // already have been handed to the view model.
            mSchemeDetailsViewModel.requestClaims(mData.schemeDetails.code)
        }
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        mDialog = dialog
        // Sizing happens in onStart, once the dialog window exists, so the dialog fills the
        // screen.
        if (mDialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            mDialog!!.window!!.setLayout(width, height)
        }
    }

    private fun initViewModel() {
        mBinding.lifecycleOwner = this
        // The view model is scoped to this dialog, so it lives only as long as this fragment.
        mSchemeDetailsViewModel = ViewModelProvider(this).get(SchemeDetailsViewModel::class.java)
        mSchemeDetailsViewModel.getDistributorDetails()
    }

    private fun observeData() {
        mSchemeDetailsViewModel.getDistributorList.observe(viewLifecycleOwner) {
            mCompanyList = it
            setupSpinner(it)
        }
        mSchemeDetailsViewModel.getClaimSuccessData.observe(viewLifecycleOwner) {
            showClaimSuccessful(it)
        }
    }

    private fun setupSpinner(companyList: List<CompanyList>) {
        val distributorList = companyList.map { it.profile.companyName }.toMutableList()
        // The placeholder at index 0 shifts every company down by one; for example, spinner
        // position 3 maps to mCompanyList[2] in onItemSelected.
        distributorList.add(0,"Select from the list")
        val adapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                distributorList
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spDistributorDropdown.adapter = adapter
        mBinding.spDistributorDropdown.onItemSelectedListener = this
    }

    private fun setupRewardClaimsAdapter(data: Data) {
        mRewardClaimAdapter =
            RewardClaimAdapter(requireContext(), data, mSelectedRewardPosition, this)
        mRewardClaimAdapter.setMinimumHeight(mBinding.rvRewardClaimSelect.measuredHeight)
        mBinding.rvRewardClaimSelect.adapter = mRewardClaimAdapter
    }

    private fun showClaimSuccessful(claimRewardsData: ClaimRewardsData) {
        val directions =
            DialogFragmentRewardClaimDirections.actionDialogFragmentRewardClaimToFragmentSuccessfulClaim(
                claimRewardsData
            )
        findNavController().navigate(directions)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        mSelectedPosition = position
        // Position 0 is the placeholder, so it always leaves the button disabled.
        if(position > 0) {
            mSchemeDetailsViewModel.setSelectedDistributor(mCompanyList[position - 1]._id)
            // Enabling also requires the ready state last reported through setProceedButtonState.
            if(mIsStateEnabled) {
                mBinding.btnClaimReward.isEnabled = true
            }
        } else {
            mBinding.btnClaimReward.isEnabled = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun setProceedButtonState(state: Boolean) {
        mIsStateEnabled = state
        // This applies the same rule from the adapter side: a true state with the placeholder
        // still selected (position 0) keeps the button disabled.
        mBinding.btnClaimReward.isEnabled = mSelectedPosition > 0 && state
    }

    override fun getSelectedSkusData(productMap: List<ProductMap>, rewardId: String) {
        mSchemeDetailsViewModel.setClaimsData(productMap, rewardId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The adapter's claim data is reset on every dismissal, so a later opening starts without
        // earlier selections.
        mRewardClaimAdapter.clearClaimsData()
    }
}
