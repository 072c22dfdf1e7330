/*
 * Dialog that draws the text from its "qrCodeData" argument as a QR code image and closes when
 * Done is pressed. onCreate reads the argument, onCreateView encodes it and loads the bitmap into
 * the image view, and onStart stretches the window to full width. The argument must be present,
 * because onCreateView reads mQrCodeData unconditionally and the lateinit property throws if it
 * was never set.
 */
package com.o4s.claimrewards

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.o4s.claimrewards.databinding.DialogFragmentQrScanBinding

class DialogFragmentQRScan : DialogFragment() {
    private lateinit var mBinding: DialogFragmentQrScanBinding
    private lateinit var mQrCodeData: String
    private var mDialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractDataFromArguments()
    }

    private fun extractDataFromArguments() {
        // requireArguments throws if the fragment was created without a bundle, and a bundle
        // lacking the key leaves mQrCodeData unset.
        if (requireArguments().containsKey("qrCodeData")) {
            mQrCodeData =
                (requireArguments().get("qrCodeData") as String)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogFragmentQrScanBinding.inflate(layoutInflater, container, false)
        mDialog = dialog
        // The no-title feature is requested here, before the dialog shows its content, because the
        // window does not accept it afterwards.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBinding.btnDone.setOnClickListener {
            mDialog!!.dismiss()
        }
        val qrgEncoder = QRGEncoder(mQrCodeData, null, QRGContents.Type.TEXT, 300)
        try {
            // Getting QR-Code as Bitmap
            val bitmap: Bitmap = qrgEncoder.getBitmap(0)
            // Setting Bitmap to ImageView
            Glide.with(requireContext())
                .load(bitmap)
                .diskCacheStrategy(
                    DiskCacheStrategy.NONE
                )
                .skipMemoryCache(true)
                .into(mBinding.ivQr)
        } catch (e: Exception) {
            // If encoding or loading fails, the error is only printed and the dialog still opens
            // with an empty image.
            e.printStackTrace()
        }


        return mBinding.root
    }


    override fun onStart() {
        super.onStart()
        mDialog = getDialog()
        if (mDialog != null) {
            // The window is sized in onStart because it exists by then. Width fills the screen and
            // height wraps the content.
            mDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
