/*
 * Shows a paged claim history list and labels the user as trade partner or contractor from a
 * stored flag. The view model requests page 1 and emits each loaded page, which the observer
 * appends to the adapter. A scroll listener asks the view model for further pages while its
 * hasMoreData stays true. Row QR buttons call back through ClaimHistoryInterface to open a QR
 * dialog, and the instruction icon opens a receive-claim dialog.
 */
package com.o4s.claimrewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.o4s.claimrewards.databinding.FragmentClaimHistoryBinding
import com.o4s.commons.AppPreferences
import com.o4s.commons.CustomPaginationListener

class ClaimHistoryFragment : Fragment(), ClaimHistoryInterface {

    /**
     * Preference key for the user-type flag; a missing key reads as false, which shows the
     * contractor label.
     */
    private val IS_TRADE_PARTNER = "is_trade_partner"
    private lateinit var mBinding: FragmentClaimHistoryBinding
    private lateinit var claimHistoryAdapter: ClaimHistoryAdapter
    internal lateinit var mViewModel: ClaimHistoryViewModel
    /**
     * Start page for the scroll listener; nothing here changes it after setup.
     */
    private var mPageNumber = 1
    /**
     * Used both as the request limit and as the page size the scroll listener reports.
     */
    internal var mPageSize = 20
    private var updatedPageNumber = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentClaimHistoryBinding.inflate(inflater, container, false)
        if(AppPreferences(requireContext()).getBoolean(IS_TRADE_PARTNER,false))
            mBinding.tvUserType.text = getString(R.string.trade_partner)
        else mBinding.tvUserType.text = getString(R.string.contractor)
        mBinding.ivClaimInstruction.setOnClickListener { showReceiveClaimDialog() }
        // The view model must exist before observeData() subscribes to it, and it starts the
        // first page request before the adapter is built.
        initViewModel()
        observeData()
        initClaimHistoryAdapter()
        return mBinding.root
    }

    private fun initViewModel() {
        mBinding.lifecycleOwner = this

        mViewModel = ViewModelProvider(this)
                .get(ClaimHistoryViewModel::class.java)

        mBinding.viewModel = mViewModel
        mViewModel.getClaimHistoryData(mPageSize, mPageNumber)
    }

    private fun observeData() {
        // LiveData delivers only once viewLifecycleOwner is started, after onCreateView has built
        // the adapter. A view model that survives a view recreation replays its last stored page
        // to the new observer.
        mViewModel.getClaimHistoryData.observe(viewLifecycleOwner, { data ->
            val hasData = data.list.isNotEmpty()
            // An empty list from any page, not only the first, makes the no-data text visible.
            if (hasData)
                claimHistoryAdapter.addAll(data.list)
            else mBinding.tvNoData.visibility = View.VISIBLE
        })
    }

    private fun initClaimHistoryAdapter() {
        claimHistoryAdapter = ClaimHistoryAdapter(requireContext(), this)
        mBinding.rvClaimHistory.adapter = claimHistoryAdapter
        val layoutManager = mBinding.rvClaimHistory.layoutManager
        // The RecyclerView's layout manager must already be a LinearLayoutManager from the layout,
        // or this cast throws.
        mBinding.rvClaimHistory.addOnScrollListener(object: CustomPaginationListener(layoutManager as LinearLayoutManager, mPageNumber, false) {
            override fun makePaginatedApiCall(pageNumber: Int) {
                mViewModel.getClaimHistoryData(mPageSize, pageNumber)
            }

            override fun getCurrentPageSize() = mPageSize

            // hasMoreData starts as true and is only ever set from a response, so the non-null
            // assertion holds.
            override fun shouldLoadMoreData() = mViewModel.hasMoreData.value!!

            // Returns the page number it is given, unchanged.
            override fun updatePageNumber(pageNumber: Int) = pageNumber

        })

    }

    private fun showReceiveClaimDialog() {
        findNavController().navigate((ClaimHistoryFragmentDirections.actionClaimHistoryFragmentToDialogFragmentReceiveClaim()))
    }

    private fun navigateToQRCodeFragment(qrCodeData: String) {
        val navDirections: NavDirections = ClaimHistoryFragmentDirections.actionClaimHistoryFragmentToDialogFragmentQRScan(qrCodeData)
        findNavController().navigate(navDirections)
    }

    /**
     * Invoked by the adapter, which was given this fragment as its ClaimHistoryInterface.
     */
    override fun showQRButtonPressed(qrCodeData: String) {
        navigateToQRCodeFragment(qrCodeData)
    }
}
