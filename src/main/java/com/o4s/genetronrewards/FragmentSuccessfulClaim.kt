/*
 * Shows the result of a successful reward claim. onCreate reads a ClaimRewardsData from the "data"
 * argument, so it is set before onCreateView uses it. The view model and that data are then bound
 * to the layout. The claim's product map is expanded into per-coupon rows for
 * RewardSuccessfulAdapter. Both the close icon and the done button hand back handling to the
 * activity. If "data" is absent, mData stays uninitialised.
 */
package com.o4s.genetronrewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.o4s.genetronrewards.adapters.RewardSuccessfulAdapter
import com.o4s.genetronrewards.data.ClaimRewardsData
import com.o4s.genetronrewards.data.ClaimSku
import com.o4s.genetronrewards.data.ProductMap
import com.o4s.genetronrewards.databinding.FragmentSuccessfulClaimBinding

    class FragmentSuccessfulClaim : Fragment(){

    private lateinit var mBinding: FragmentSuccessfulClaimBinding
    private lateinit var mSchemeDetailsViewModel: SchemeDetailsViewModel
    private lateinit var mData:ClaimRewardsData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractDataFromArguments()
    }

    private fun extractDataFromArguments(){
        if (requireArguments().containsKey("data")){
            mData = requireArguments().get("data") as ClaimRewardsData
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSuccessfulClaimBinding.inflate(layoutInflater, container, false)
        initViewModel()
        mBinding.ivClaimSuccessClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.btnClaimDone.setOnClickListener {
            requireActivity().onBackPressed()
        }
        initClaimsSuccessAdapter()
        return mBinding.root
    }

    private fun initViewModel() {
        mBinding.lifecycleOwner = this
        mSchemeDetailsViewModel = ViewModelProvider(requireActivity()).get(SchemeDetailsViewModel::class.java)
        mBinding.viewModel = mSchemeDetailsViewModel
        // mData must already hold the claim here, which the onCreate extraction provides.
        mBinding.mClaimSuccessData = mData
    }

    // Splits entries that carry coupon codes into one entry per coupon
    private fun getFormattedList(resultList: List<ProductMap>): List<ProductMap> {
        val list = arrayListOf<ProductMap>()
        for (element in resultList){
            // Destructures in declaration order: quantity, sku, productIds.
            val (quantity,sku,couponList) = element
            // Example: quantity 2 with coupons [A, B] yields two entries, each still with quantity
            // 2, one holding [A] and one holding [B].
            if (!couponList.isNullOrEmpty()){
                // Indexes coupons 0 to quantity - 1, so the coupon list is expected to hold at
                // least quantity entries.
                for (count in 0 until quantity){
                    val couponCodeList = arrayListOf(couponList[count])
                    list.add(ProductMap(quantity,ClaimSku(sku.code,sku.name),couponCodeList))
                }
            } else {
                // A null or empty coupon list keeps the entry as a single row with that same list.
                list.add(ProductMap(quantity = quantity,sku = ClaimSku(sku.code,sku.name), productIds = couponList ))
            }
        }
        return list
    }

    private fun initClaimsSuccessAdapter() {
        // The reward's productMap is passed through the splitting step so that each coupon gets
        // its own row.
        val list : List<ProductMap> = getFormattedList(mData.reward.productMap)
        val adapter = RewardSuccessfulAdapter(requireContext(), list)
        mBinding.rvSuccessClaim.adapter = adapter
    }

}
