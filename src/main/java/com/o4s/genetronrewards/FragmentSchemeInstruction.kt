/*
 * Shows a scheme's instructions using data from the activity-scoped SchemeDetailsViewModel. The
 * observer stores each emitted Data in mData, binds it to the layout and, if the list is visible,
 * builds an InstructionAdapter. It then scrolls the list to the end and back. Both close controls
 * pass the stored Data on to the scheme details screen. Navigation therefore relies on the
 * observer having set mData first.
 */
package com.o4s.genetronrewards

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.o4s.genetronrewards.adapters.InstructionAdapter
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.databinding.FragmentSchemeInstructionBinding

class FragmentSchemeInstruction : Fragment(){

    private lateinit var mSchemeDetailsViewModel: SchemeDetailsViewModel
    private lateinit var mBinding: FragmentSchemeInstructionBinding
    private lateinit var mData: Data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scheme_instruction, container, false)
        initViewModel()
        observeData()
        mBinding.ivInstructionClose.setOnClickListener {
            navigateToSchemeDetails()
        }
        mBinding.btnSchemeInstruction.setOnClickListener {
            navigateToSchemeDetails()
        }
        return mBinding.root
    }

    private fun initViewModel(){
        mBinding.lifecycleOwner = this
        // Scoping to requireActivity() gives every fragment in this activity that asks for
        // SchemeDetailsViewModel the same instance and the same LiveData.
        mSchemeDetailsViewModel = ViewModelProvider(requireActivity()).get(SchemeDetailsViewModel::class.java)
        mBinding.mViewModel = mSchemeDetailsViewModel
    }

    private fun observeData() = with(mSchemeDetailsViewModel){
        getSchemeDetailData.observe(viewLifecycleOwner){ data ->
            mData = data
            mBinding.mApiResponseData = mData
            // The adapter is only built when the list is already visible; otherwise the data is
            // bound but the list keeps whatever adapter it had.
            if (mBinding.rvInstruction.visibility == View.VISIBLE) {
                initInstructionAdapter()
            }
        }
    }

    private fun initInstructionAdapter() = with(mBinding){
        val adapter = InstructionAdapter(requireContext(), mData)
        // measuredHeight is whatever the last layout pass produced, and it is zero if the list has
        // not been measured yet.
        adapter.setMinimumHeight(rvInstruction.measuredHeight)
        rvInstruction.adapter = adapter
        // The first scroll starts 750 ms after the adapter is attached, and the return scroll 750
        // ms after that, so about 1500 ms in all.
        Handler(Looper.getMainLooper()).postDelayed(::moveRecyclerViewBottomThenUp, 750)
    }

    // Scrolls to the last instruction, then back to the first one
    private fun moveRecyclerViewBottomThenUp() = with(mBinding){
        rvInstruction.smoothScrollToPosition(rvInstruction.adapter!!.itemCount - 1)
        Handler(Looper.getMainLooper()).postDelayed({
            rvInstruction.smoothScrollToPosition(0)
        }, 750)
    }

    private fun navigateToSchemeDetails(){
        // The generated directions class carries mData as the navigation argument to the details
        // fragment.
        val action = FragmentSchemeInstructionDirections.actionFragmentSchemeInstructionToFragmentSchemeDetails(mData)
        findNavController().navigate(action)
    }


}
