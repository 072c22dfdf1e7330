/*
 * Lists every scheme for the stored user type and opens a scheme's instructions once its details
 * arrive. The fragment shares an activity-scoped SchemeDetailsViewModel: it asks that model for
 * all schemes, builds the list adapter from the observed result, and passes itself as the
 * listener, so a tapped scheme code starts a details request whose new value drives navigation.
 */
package com.o4s.genetronrewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.o4s.commons.AppPreferences
import com.o4s.genetronrewards.adapters.AllSchemesAdapter
import com.o4s.genetronrewards.data.SchemesList
import com.o4s.genetronrewards.databinding.FragmentAllSchemesBinding

class FragmentAllSchemes : Fragment(), SchemeCodeListener {

    private lateinit var mBinding: FragmentAllSchemesBinding
    private lateinit var mSchemeDetailsViewModel: SchemeDetailsViewModel
    private lateinit var mSchemesList: List<SchemesList>
    private val IS_TRADE_PARTNER = "is_trade_partner"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAllSchemesBinding.inflate(inflater, container, false)

        val preferences = AppPreferences(requireContext())
        // Only a stored true shows the trade-partner label; false, which is also the default when
        // the key is absent, or null shows contractor.
        val isTradePartner: Boolean? = preferences.getBoolean(IS_TRADE_PARTNER, false)
        if(isTradePartner == true)
            mBinding.tvUserType.text = getString(R.string.trade_partner)
        else
            mBinding.tvUserType.text = getString(R.string.contractor)

        mBinding.ivBackAllSchemes.setOnClickListener {
            // Back finishes the whole hosting activity instead of popping the navigation stack.
            requireActivity().finish()
        }

        initViewModel()
        observeData()

        return mBinding.root
    }

    private fun observeData() {
        mSchemeDetailsViewModel.getAllSchemesList.observe(viewLifecycleOwner) {
            mSchemesList = it
            // The adapter is built only while the list is visible; otherwise the received list is
            // stored but no adapter is built.
            if (mBinding.rvAllSchemes.visibility == View.VISIBLE) initAllSchemesAdapter()
        }

        // Each newly loaded scheme details value navigates to the instruction screen; a value
        // still held by the activity-scoped ViewModel when this view is recreated does not.
        val heldSchemeDetails = mSchemeDetailsViewModel.getSchemeDetailData.value
        mSchemeDetailsViewModel.getSchemeDetailData.observe(viewLifecycleOwner) {
            // Reference inequality is used, so even an equal but newly emitted object counts as
            // fresh and navigates.
            if (it !== heldSchemeDetails)
                findNavController().navigate(FragmentAllSchemesDirections.actionFragmentAllSchemesToFragmentSchemeInstruction())
        }
    }

    private fun initViewModel() {
        mBinding.lifecycleOwner = this
        mSchemeDetailsViewModel =
            ViewModelProvider(requireActivity()).get(SchemeDetailsViewModel::class.java)
        mBinding.viewModel = mSchemeDetailsViewModel
        mSchemeDetailsViewModel.getAllSchemes()
    }

    private fun initAllSchemesAdapter() {
        val adapter = AllSchemesAdapter(requireContext(), mSchemesList, this)
        // This is the RecyclerView's current measured height, which is zero if it has not been
        // measured yet.
        adapter.setMinimumHeight(mBinding.rvAllSchemes.measuredHeight)
        mBinding.rvAllSchemes.adapter = adapter
    }

    override fun getSchemeCode(schemeCode: String) {
        // The result arrives through getSchemeDetailData, whose observer in observeData performs
        // the navigation.
        mSchemeDetailsViewModel.getSchemeDetails(schemeCode)
    }
}
