/*
 * Dialog that shows the base URL stored under CUSTOM_BASE_URL, or a default URL when the stored
 * value is empty. The user can replace it by typing a URL or by picking a spinner entry. onStart
 * captures the dialog into mDialog and makes it non-cancellable, so the close and submit buttons,
 * which both dismiss through mDialog, are the only ways out.
 */
package com.o4s.honeywell.fragment.signinup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.o4s.commons.AppPreferences
import com.o4s.honeywell.common.Constants
import com.o4s.honeywell.databinding.FragmentSelectEnvironmentBinding

class SelectEnvironmentDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentSelectEnvironmentBinding
    /**
     * Set in onStart; the click listeners need it to be non-null by the time they run.
     */
    private var mDialog: Dialog? = null
    private lateinit var appPreferences: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectEnvironmentBinding.inflate(inflater, container, false)

        appPreferences = AppPreferences(requireContext())

        var customBaseUrl= appPreferences.getString(Constants.CUSTOM_BASE_URL)

        // A null from getString throws here because of the non-null assertion; an empty string
        // falls back to the default URL.
        if (customBaseUrl!!.isNotEmpty()) {
            customBaseUrl = appPreferences.getString(Constants.CUSTOM_BASE_URL)
        } else {
            customBaseUrl = "https://prod.rewards.example/gateway/"
        }
        binding.tvCurrentEnvironmentValue.text = customBaseUrl


        binding.imgCross.setOnClickListener {
            mDialog!!.dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            // Typed text takes priority over the spinner. Spinner position 0 counts as no choice,
            // so an empty field with position 0 leaves the stored URL unchanged.
            if (binding.etEnv.text.toString().length != 0)
            {
                appPreferences.putString(Constants.CUSTOM_BASE_URL, binding.etEnv.text.toString())
            }
            else {
                if (binding.spnEnvironment.selectedItemPosition != 0)
                {
                    appPreferences.putString(Constants.CUSTOM_BASE_URL, binding.spnEnvironment.selectedItem.toString())
                }
            }
            mDialog!!.dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        mDialog = dialog
        if (dialog != null) {
            mDialog!!.setCanceledOnTouchOutside(false)
            // Together with the outside-touch setting, this blocks back-press dismissal.
            dialog!!.setCancelable(false)

            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
