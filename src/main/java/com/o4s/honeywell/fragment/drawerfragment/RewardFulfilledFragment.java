/*
 * Runs a two-step QR claim screen. The first code read becomes the reward code, and a later,
 * different code becomes the product value. The arrow button then posts both, with device, time
 * and an optional location, to the rewards claim endpoint. Codes arrive either from the camera
 * preview through barcodeResult or from the external-scanner broadcast handled by the receiver
 * field, and both paths update the same two string fields and labels in the same way. onResume
 * registers that receiver and claims and enables the hardware scanner by broadcast; onPause,
 * onStop and onDestroyView disable and release it again.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.model.RewardsClaimMilestoneRequest;
import com.o4s.honeywell.model.RewardsClaimMilestoneResponse;
import com.o4s.honeywell.receiver.BarcodeHIDModeInputListener;
import com.o4s.honeywell.receiver.ExternalBarcodeScanReceiver;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;
import com.o4s.commons.uiutils.PointsOverlayView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardFulfilledFragment extends BaseFragment implements BarcodeReader.BarcodeListener, BarcodeCallback {

    @BindView(R.id.txt_scan)
    DTextView txtScan;

    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    @BindView(R.id.qrdecoderview)
    DecoratedBarcodeView qrdecoderview;

    @BindView(R.id.points_overlay_view)
    PointsOverlayView pointsOverlayView;
    @BindView(R.id.tvScanTitle)
    DTextView tvScanTitle;

    @BindView(R.id.img_flashlight)
    ImageView imgFlashlight;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    @BindView(R.id.tvClickedText)
    DTextView tvClickedText;

    @BindView(R.id.etRewardCode)
    DEditText etRewardCode;

    @BindView(R.id.ivGoWithCode)
    ImageView ivGoWithCode;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.flashlight_checkbox)
    CheckBox flashlightCheckbox;

    @BindView(R.id.enable_decoding_checkbox)
    CheckBox enableDecodingCheckbox;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    Unbinder unbinder;

    private View view;

    /**
     * Request code for the camera permission prompt; the result handler looks only at the grant
     * array.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    /**
     * Tracks the torch state so that one flashlight icon can toggle it; starts off.
     */
    private boolean isFlashEnabled = false;


    private Context context;

    /**
     * Scan state: txtScannedReward holds the first code read and txtScannedURL a later, different
     * code. Both empty means the screen waits for the rewards QR, and refreshUI clears them after
     * a successful claim.
     */
    private String txtScannedReward = "";
    private String txtScannedURL = "";

    public RewardFulfilledFragment() {
        // Required empty public constructor
    }

    public static RewardFulfilledFragment newInstance() {
        return new RewardFulfilledFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reward_fullfilled, container, false);
        // Binding must come before refreshUI, since refreshUI writes to the bound title, code
        // field and button views.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        refreshUI();

        context.sendBroadcast(new Intent("off_logout"));

        // Camera decoding starts here only when permission is already granted; otherwise it starts
        // later from onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            initqrdecoderview();

        } else {
            requestCameraPermission();
        }

        // scanFilter is built once and reused across view recreations. The receiver field already
        // holds the anonymous receiver from its initializer, so its null check keeps that
        // instance.
        if (scanFilter == null) {
            scanFilter = new IntentFilter(Constants.externalBarcode);
        }

        if(mExternalBarcodeScanReceiver == null) {
            mExternalBarcodeScanReceiver = new ExternalBarcodeScanReceiver();
        }

         // Editor actions on et_scan_input are handed to the HID-mode listener built with this
         // context.
         etScanInput = view.findViewById(R.id.et_scan_input);

        /**
         * BarcodeHIDModeInputListener
         */
        mBarcodeHIDModeInputListener = new BarcodeHIDModeInputListener(context);
        etScanInput.setOnEditorActionListener(mBarcodeHIDModeInputListener);

        return view;
    }


    /**
     * Returns the screen to step one: both codes cleared, the title asking for the rewards QR, the
     * code field empty, and the prompt text and arrow button hidden until a first code is read.
     * INVISIBLE keeps their layout space, so the screen does not shift when they appear.
     */
    public void refreshUI() {
        txtScannedReward = "";
        txtScannedURL = "";

        tvScanTitle.setText("SCAN CONTRACTOR'S REWARDS QR");

        etRewardCode.setText("");

        tvClickedText.setVisibility(View.INVISIBLE);
        ivGoWithCode.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The camera preview resumes with the fragment, and the continuous decoding set up in
        // initqrdecoderview carries on from here.
        if (qrdecoderview != null)
            qrdecoderview.resume();

        if (this.mExternalBarcodeScanReceiver != null) {
            // On API 33 and above a runtime-registered receiver must state whether it is exported;
            // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app or the system.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                context.registerReceiver(this.mExternalBarcodeScanReceiver, this.scanFilter, Context.RECEIVER_NOT_EXPORTED);
            else
                context.registerReceiver(this.mExternalBarcodeScanReceiver, this.scanFilter);
        }


        // The scanner is claimed with its properties first and only then switched on; onPause
        // sends the disable and release in the reverse order.
        claimHoneywellScanner();

        controlHoneywellScanner(true);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing the preview stops the camera while the fragment is not in the foreground.
        if (qrdecoderview != null)
            qrdecoderview.pause();

        if(this.mExternalBarcodeScanReceiver != null) {
            // Pairs with the registration made in onResume.
            this.context.unregisterReceiver(this.mExternalBarcodeScanReceiver);
        }

        controlHoneywellScanner(false);

        releaseScanner();

    }

    private void initqrdecoderview() {
        // Every ZXing format is accepted, not only QR, so any barcode the camera sees reaches
        // barcodeResult. decodeContinuous keeps calling it for each decode instead of stopping
        // after the first, which is why barcodeResult skips repeats of the reward code.
        Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.values());
        qrdecoderview.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        qrdecoderview.decodeContinuous(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Decoding starts only when exactly one result came back and it is granted. Any other
        // outcome, including an empty array from a cancelled prompt, shows the denial toast.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            initqrdecoderview();
        else
            showToast("Camera permission request was denied.", true);
    }

    private void requestCameraPermission() {
        // Both branches request the same permission; only the toast differs, depending on whether
        // the system reports that a rationale should be shown, as it does after an earlier denial.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            showToast("Camera access is required to display the camera preview.", true);
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);

        } else {
            showToast("Permission is not available. Requesting camera permission.", true);
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }


    @OnClick({R.id.img_flashlight, R.id.ivGoWithCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_flashlight:

                // The torch is switched from this flag rather than queried from the camera, so
                // flag and torch stay in step only through this toggle.
                if (!isFlashEnabled) {
                    isFlashEnabled = true;
                    qrdecoderview.setTorchOn();
                } else {
                    isFlashEnabled = false;
                    qrdecoderview.setTorchOff();
                }

                break;

            case R.id.ivGoWithCode:

                // Validation and then a connectivity check both run before any request. A failed
                // check shows a toast or the no-internet dialog and sends nothing.
                if (isValidate()) {
                    if (Utility.checkConnection(context)) {
                        callAPI();
                    } else {

                        showNoInternetDialog();
                    }
                }

                break;


        }
    }


    /**
     * Builds the claim request from the two scan fields and posts it asynchronously with Retrofit.
     * The progress dialog shown here is dismissed in both onResponse and onFailure.
     */
    private void callAPI() {
        showDialog(context);

        RewardsClaimMilestoneRequest request = new RewardsClaimMilestoneRequest();
        // A location is added only when both coordinates are non-zero, so a reading of latitude 0
        // and longitude 77 sends no location at all.
        if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0 ) {
            RewardsClaimMilestoneRequest.Location location = new RewardsClaimMilestoneRequest.Location();
            location.setLatitude(gpsTracker.getLatitude());
            location.setLongitude(gpsTracker.getLongitude());
            request.setLocation(location);
        }
        request.setClientVersion("4.1.3");
        request.setPlatform("android");
        request.setDeviceId(getDeviceID());
        request.setClientTimestamp(getCurrentTimeStamp());
        // The reward code is the first scan and the product is the second.
        request.setRewardCode(txtScannedReward);
        request.setProduct(txtScannedURL);


        log.LOGI("Request: " + gsonUtils.toJson(request));

        Call<RewardsClaimMilestoneResponse> call = requestAPI.rewardsClaimMilestone(request);

        call.enqueue(new Callback<RewardsClaimMilestoneResponse>() {

            @Override
            public void onResponse(Call<RewardsClaimMilestoneResponse> call, Response<RewardsClaimMilestoneResponse> response) {
                dismissDialog();
                try {
                    // There are three outcomes. A 2xx reply with success true confirms the reward;
                    // a 2xx reply with success false shows the server's reason; a non-2xx reply is
                    // read from its JSON error body. A 2xx reply with a null body shows nothing.
                    if (response.isSuccessful()) {
                        RewardsClaimMilestoneResponse resp = response.body();
                        if (resp != null) {
                            log.LOGI("Response: " + gsonUtils.toJson(resp));

                            if (resp.getSuccess()) {

                                showAlertDialog("Reward given successfully");

                                // Codes are cleared only on success, so a rejected claim keeps
                                // both scans and the user can retry without rescanning.
                                context.sendBroadcast(new Intent(Constants.MoveToRewardsFullFilled));

                                refreshUI();
                            } else {
                                try {
                                    showAlertDialog(resp.getReason());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        //process error here
                        JSONObject jObjError = null;
                        try {
                            jObjError = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + jObjError.toString());

                            // getString throws when the key is absent, and a body that is not JSON
                            // throws in the constructor. Both land in the catch below, which shows
                            // the generic response_fail text.
                            String message = jObjError.getString("message");
                            if (message != null && !message.isEmpty()) {
                                log.LOGI("message " + message);
                                showAlertDialog(message);
                            } else {
                                showAlertDialog(context.getResources().getString(R.string.response_fail));
                            }

                        } catch (Throwable e) {
                            showAlertDialog(context.getResources().getString(R.string.response_fail));
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<RewardsClaimMilestoneResponse> call, Throwable t) {
                // A transport failure only closes the progress dialog; the scans stay set, so the
                // button can be pressed again.
                dismissDialog();

                t.printStackTrace();
            }
        });

    }

    private boolean isValidate() {
        // The product scan is checked first. With nothing scanned, or with only the reward code
        // read, txtScannedURL is still empty and the QR prompt appears. The second branch is
        // reached only when a product value exists without a reward code.
        if (txtScannedURL.isEmpty() && txtScannedURL.equals("")) {
            showToast("Please scan Qr code", true);

            return false;
        } else if (txtScannedReward.isEmpty() && txtScannedReward.equals("")) {
            showToast("Please enter Reward Code.", true);
            return false;
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, so no code may touch those views after this line.
        unbinder.unbind();
        controlHoneywellScanner(false);
        releaseScanner();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The disable and release sent in onPause are sent again here.
        controlHoneywellScanner(false);
        releaseScanner();
    }


    /**
     * ************* HONEYWELL SCANNER **********
     */

    private IntentFilter scanFilter;

    // Scans from the external scanner arrive via the stored scanned UID preference
    private ExternalBarcodeScanReceiver mExternalBarcodeScanReceiver = new ExternalBarcodeScanReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String scannedCode = RewardFulfilledFragment.this.pref.getString(Constants.scannedUID);

            // Same steps as barcodeResult, applied to the preference value. The first code fills
            // the reward slot and reveals the next-step prompt; a later code that differs from the
            // reward becomes the product; a repeat of the reward code changes only the text field.
            if (txtScannedReward.isEmpty() && txtScannedReward.equalsIgnoreCase("")) {
                txtScannedReward = scannedCode;
                RewardFulfilledFragment.this.log.LOGI("onQRCodeRead: " + txtScannedReward);

                tvScanTitle.setText("SCAN PRODUCT QR");
                tvClickedText.setVisibility(View.VISIBLE);
                ivGoWithCode.setVisibility(View.VISIBLE);

            } else if (!txtScannedReward.equals(scannedCode)) {
                txtScannedURL = scannedCode;
                RewardFulfilledFragment.this.log.LOGI("onQRCodeRead: " + txtScannedURL);

            }

            // The field always shows the latest scanned code, whichever slot it filled.
            etRewardCode.setText(scannedCode);
        }
    };

    private BarcodeHIDModeInputListener mBarcodeHIDModeInputListener;

    private EditText etScanInput;

    /**
     * Asks the data collection service package to release the scanner claimed in
     * claimHoneywellScanner.
     */
    private void releaseScanner() {
        Intent releaseIntent = new Intent("com.honeywell.aidc.action.ACTION_RELEASE_SCANNER");
        releaseIntent.setPackage("com.intermec.datacollectionservice");
        context.sendBroadcast(releaseIntent);
    }

    private void claimHoneywellScanner() {
        // Properties
        Bundle properties = new Bundle();
        // Properties sent with the claim for the imager named in EXTRA_SCANNER.
        properties.putBoolean("DEC_QR_ENABLED", true);
        properties.putBoolean("continuous", true);
        properties.putBoolean("DPR_LAUNCH_BROWSER", false);
        properties.putBoolean("DPR_DATA_INTENT", true);
        properties.putString("DPR_DATA_INTENT_ACTION", "com.honeywell.sample.action.BARCODE_DATA");

        Intent claimIntent = new Intent("com.honeywell.aidc.action.ACTION_CLAIM_SCANNER").setPackage("com.intermec.datacollectionservice")
                .putExtra("com.honeywell.aidc.extra.EXTRA_SCANNER", "dcs.scanner.imager")
                .putExtra("com.honeywell.aidc.extra.EXTRA_PROPERTIES", properties);
        context.sendBroadcast(claimIntent);
    }

    private void controlHoneywellScanner(boolean enable) {
        // EXTRA_SCAN true switches scanning on and false switches it off. This only sends the
        // request and does not check that the claim took effect.
        Intent controlIntent = new Intent("com.honeywell.aidc.action.ACTION_CONTROL_SCANNER").setPackage("com.intermec.datacollectionservice")
                .putExtra("com.honeywell.aidc.extra.EXTRA_SCAN", enable);
        context.sendBroadcast(controlIntent);
    }

    @Override
    public void onBarcodeEvent(BarcodeReadEvent event) {

    }

    @Override
    public void onFailureEvent(BarcodeFailureEvent event) {

    }

    /**
     * ************* HONEYWELL SCANNER END **********
     */

    @Override
    public void barcodeResult(BarcodeResult result) {

        // Only an empty reward code makes this read fill the reward slot. Otherwise a different
        // text becomes the product, and repeated decodes of the reward QR are ignored. Example:
        // reading A, then A again, then B leaves reward A and product B; reading C next replaces
        // the product with C.
        if (txtScannedReward.isEmpty() && txtScannedReward.equalsIgnoreCase("")) {
            txtScannedReward = result.getText();
            log.LOGI("onQRCodeRead: " + txtScannedReward);

            tvScanTitle.setText("SCAN PRODUCT QR");
            tvClickedText.setVisibility(View.VISIBLE);
            ivGoWithCode.setVisibility(View.VISIBLE);

        } else if (!txtScannedReward.equals(result.getText())) {
            txtScannedURL = result.getText();
            log.LOGI("onQRCodeRead: " + txtScannedURL);

        }

        // The shown text follows the last decode even when that decode was ignored as a repeat.
        etRewardCode.setText(result.getText());
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // Candidate points from the decoder are drawn on the overlay. The checks cover a null list
        // and an overlay field already cleared by unbind.
        if (resultPoints != null && pointsOverlayView != null)
            pointsOverlayView.setPoints(resultPoints);
    }

}
