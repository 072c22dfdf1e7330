/*
 * Plain dialog for receiving a claim: it inflates its layout without a title bar and closes from
 * its close icon. In onStart it widens the window to the full screen width.
 */
package com.o4s.claimrewards

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.o4s.claimrewards.databinding.DialogFragmentReceiveClaimBinding

class DialogFragmentReceiveClaim : DialogFragment() {
    private var mDialog: Dialog? = null
    private lateinit var mBinding: DialogFragmentReceiveClaimBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentReceiveClaimBinding.inflate(layoutInflater, container, false)
        mDialog = dialog
        // The title feature must be dropped before the dialog's content is shown, so it is done
        // while the view is created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBinding.ivReceiveClose.setOnClickListener {
            mDialog!!.dismiss()
        }

        return mBinding.root
    }


    override fun onStart() {
        super.onStart()
        mDialog = dialog
        // The dialog may be null when the fragment is not shown as a dialog, so the layout is set
        // only when it exists.
        if (mDialog != null) {
            mDialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
