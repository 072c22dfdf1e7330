/*
 * Dialog that shows a Data object passed in its arguments under "data" through data binding, and
 * closes from its close icon. onCreate reads the argument before onCreateView binds it.
 */
package com.o4s.genetronrewards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.databinding.DialogFragmentPointsBinding

class DialogFragmentCheckPoints : DialogFragment() {

    private var mDialog: Dialog? = null
    private lateinit var mBinding: DialogFragmentPointsBinding
    private lateinit var mData: Data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractDataFromArguments()

    }

    private fun extractDataFromArguments() {
        if (requireArguments().containsKey("data")) {
            // Callers must supply "data", because onCreateView reads mData unconditionally.
            mData = requireArguments().get("data") as Data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogFragmentPointsBinding.inflate(layoutInflater, container, false)
        // When the fragment is not shown as a dialog, dialog is null and the close tap does
        // nothing.
        mDialog = dialog
        mBinding.mData = mData

        mBinding.ivPointsClose.setOnClickListener { mDialog?.dismiss() }

        return mBinding.root
    }
}
