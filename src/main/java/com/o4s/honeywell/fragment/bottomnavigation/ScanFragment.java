package com.o4s.honeywell.fragment.bottomnavigation;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerNotClaimedException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.activity.ScanResultActivity;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Constants;
import com.o4s.commons.uiutils.DTextView;
import com.o4s.commons.uiutils.PointsOverlayView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hosts two scan sources, a vendor barcode reader and a camera preview, and collects distinct
 * scanned strings until they are handed to the result screen.
 */
public class ScanFragment extends BaseFragment implements BarcodeCallback, BarcodeReader.BarcodeListener {
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;
    public static final String TAG = "ScanFragment";
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.txt_scan)
    DTextView txtScan;
    @BindView(R.id.txt_count)
    DTextView txtCount;
    @BindView(R.id.imgExternalScanner)
    ImageView imgExternalScanner;
    @BindView(R.id.llScanner)
    LinearLayout llScanner;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.llCamera)
    LinearLayout llCamera;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.rtlBatch)
    RelativeLayout rtlBatch;
    @BindView(R.id.et_scan_input)
    EditText etScanInput;
    @BindView(R.id.qrdecoderview)
    DecoratedBarcodeView qrCodeReaderView;
    @BindView(R.id.points_overlay_view)
    PointsOverlayView pointsOverlayView;
    @BindView(R.id.img_flashlight)
    ImageView imgFlashlight;
    @BindView(R.id.img_single_batch)
    ImageView imgSingleBatch;
    @BindView(R.id.img_multi_batch)
    ImageView imgMultiBatch;
    @BindView(R.id.llScannerView)
    LinearLayout llScannerView;
    Unbinder unbinder;
    @BindView(R.id.flashlight_checkbox)
    CheckBox flashlightCheckbox;
    @BindView(R.id.enable_decoding_checkbox)
    CheckBox enableDecodingCheckbox;
    @BindView(R.id.layoutScanner)
    RelativeLayout layoutScanner;
    private BarcodeReader barcodeReader;
    private boolean isMultipleBatchSelected = false;
    private boolean isFlashEnabled = false;
    private Context context;
    /**
     * Scanned values in first-seen order. Duplicates are never added, so the count shown equals
     * the list size. Cleared after each hand-off and in onStop.
     */
    private ArrayList<String> scannedCodes=new ArrayList<>();
    // this broadcast receiver is being used to receive events from external scanner devices
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries no payload that is read here. The value comes from the shared
            // preference under Constants.scannedUID, so it must be written before the broadcast is
            // sent.
            String uid = pref.getString(Constants.scannedUID);
            Log.v(TAG,"Received uid in receiver : "+uid);
            Log.v(TAG,isMultipleBatchSelected ? "true" : "false");
            // Both branches de-duplicate. Only single mode goes straight to the result screen, so
            // a repeat scan in single mode resends the list that is already held.
            if (isMultipleBatchSelected) {
                if(!scannedCodes.contains(uid)) {
                    scannedCodes.add(uid);
                    txtCount.setText(String.valueOf(scannedCodes.size()));
                }
            } else {
                if(!scannedCodes.contains(uid)) {
                    scannedCodes.add(uid);
                    txtCount.setText(String.valueOf(scannedCodes.size()));
                }
                gotoResultScreen(context);
            }

        }
    };
    /**
     * True means the external scanner tab is shown. It is overwritten from preferences in
     * onCreateView, and onResume and onPause branch on it.
     */
    private boolean isExternalScannerActive =true;

    public ScanFragment() {
        // Required empty public constructor
    }

    
    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // context keeps its last value if getContext() returns null. On a first call that leaves
        // it null, and the next line would throw.
        if (getContext() != null) context = getContext();
        context.sendBroadcast(new Intent("off_logout"));

        // From API 33 on, a receiver registered at runtime must declare whether it is exported.
        // Only this app's scanner receiver and HID listener send externalBarcode, so it is not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(Constants.externalBarcode), Context.RECEIVER_NOT_EXPORTED);
        }else{
            context.registerReceiver(receiver, new IntentFilter(Constants.externalBarcode));
        }
        // The last selected mode is restored here. Both selectors write it back, so the choice
        // lasts between sessions.
        isExternalScannerActive = pref.getBoolean(Constants.setDefaultSelected, true);
        if(isExternalScannerActive) {
            selectedExternalScanner();
        }else {
            setCameraScanner();
        }
        return view;
    }

    /**
     * Switches the UI to external-scanner mode, pauses the camera decoder and claims the hardware
     * reader if one is already attached.
     */
    public void selectedExternalScanner() {
        isExternalScannerActive = true;
        llCamera.setBackground(getResources().getDrawable(R.drawable.scanned_button_round_corner_white));
        imgCamera.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
        llScanner.setBackground(getResources().getDrawable(R.drawable.scanned_button_round_corner));
        imgExternalScanner.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        rtlBatch.setBackgroundColor(getResources().getColor(R.color.black));
        qrCodeReaderView.setVisibility(View.GONE);
        pointsOverlayView.setVisibility(View.GONE);
        imgFlashlight.setVisibility(View.GONE);
        llScannerView.setVisibility(View.VISIBLE);
        pref.putBoolean(Constants.setDefaultSelected, isExternalScannerActive);
        // The camera is paused before the reader is claimed, so the two sources do not decode at
        // the same time.
        qrCodeReaderView.getBarcodeView().pause();
        activateScanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        txtCount.setText(String.valueOf(scannedCodes.size()));

        if(isExternalScannerActive) {
            // The reader is taken from MainActivity only once per view; onDestroyView lets it go.
            // If it is still null at that point, scanning in this mode stays inactive until a later
            // resume finds it.
            if (barcodeReader == null && (MainActivity.getBarcodeObject() != null)) {
                barcodeReader = MainActivity.getBarcodeObject();
                // Removing before adding keeps the listener registered only once, so each read is
                // not delivered twice.
                barcodeReader.removeBarcodeListener(this);
                // register bar code event listener
                barcodeReader.addBarcodeListener(this);
            }
            // onPause released the reader, so it is claimed again on every resume.
            activateScanner();
        }else {
            if (qrCodeReaderView != null) {
                qrCodeReaderView.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isExternalScannerActive) {
            deactivateScanner();
        }else {
            if (qrCodeReaderView != null) {
                qrCodeReaderView.pause();
            }
        }
    }

    /**
     * Enables every format ZXing knows, then decodes continuously. barcodeResult therefore fires
     * for each frame that decodes, which the de-duplication has to absorb.
     */
    private void initQRCodeView() {
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.values());
        qrCodeReaderView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        qrCodeReaderView.decodeContinuous(this);
        qrCodeReaderView.resume();
    }

    @OnClick({R.id.llScanner, R.id.llCamera, R.id.img_flashlight, R.id.img_single_batch, R.id.img_multi_batch, R.id.txt_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llScanner:
                selectedExternalScanner();
                break;
            case R.id.llCamera:
                // The hardware reader is released before the camera view takes over.
                deactivateScanner();
                setCameraScanner();
                break;
            case R.id.img_flashlight:

                // isFlashEnabled only mirrors the last torch command sent. It is not read back
                // from the camera.
                if (!isFlashEnabled) {
                    isFlashEnabled = true;
                    qrCodeReaderView.setTorchOn();
                } else {
                    isFlashEnabled = false;
                    qrCodeReaderView.setTorchOff();
                }
                break;
            case R.id.img_single_batch:
                isMultipleBatchSelected = false;
                imgSingleBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_single_select_card));
                imgMultiBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_multiple_unselect));
                break;
            case R.id.img_multi_batch:
                isMultipleBatchSelected = true;
                imgMultiBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_multiple_select_card));
                imgSingleBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_single_unselect_card));
                break;
            case R.id.txt_count:
                gotoResultScreen(context);

                break;
        }
    }

    /**
     * Switches the UI to camera mode. The preview starts only once the CAMERA permission is
     * granted, either now or in onRequestPermissionsResult.
     */
    public void setCameraScanner() {
        isExternalScannerActive = false;
        imgCamera.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        llScanner.setBackground(getResources().getDrawable(R.drawable.scanned_button_round_corner_white));
        imgExternalScanner.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
        llCamera.setBackground(getResources().getDrawable(R.drawable.scanned_button_round_corner));
        rtlBatch.setBackgroundColor(getResources().getColor(R.color.transparent));
        qrCodeReaderView.setVisibility(View.VISIBLE);
        pointsOverlayView.setVisibility(View.VISIBLE);
        imgFlashlight.setVisibility(View.VISIBLE);
        llScannerView.setVisibility(View.GONE);
        pref.putBoolean(Constants.setDefaultSelected, isExternalScannerActive);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initQRCodeView();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Does nothing but show a toast when the list is empty. Otherwise it passes the list and the
     * batch mode to ScanResultActivity and then clears the list.
     */
    private void gotoResultScreen(Context context) {
        if (scannedCodes != null && !scannedCodes.isEmpty()) {
            Intent intent = new Intent(context, ScanResultActivity.class);
            intent.putExtra("array_list_scan_result", scannedCodes);
            intent.putExtra("is_multi_batch_selected", isMultipleBatchSelected);
            startActivity(intent);
            // Clearing happens after putExtra, which serialises the list into the intent, so the
            // next activity still receives every entry.
            scannedCodes.clear();
        }else{
            Toast.makeText(context, "Please scan a product first!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only one permission is requested. An empty result array means the request was
        // interrupted, and it lands in the denied branch.
        if (grantResults.length == 1 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //noinspection MissingPermission
            initQRCodeView();
        } else {
            showToast("Camera permission request was denied.", true);
        }


    }

    /**
     * Shared handler for hardware reads. Its de-duplication and single-mode hand-off rules match
     * the broadcast receiver and barcodeResult.
     */
    private void onQRCodeRead(String barcode) {
        if (isMultipleBatchSelected) {
            if(!scannedCodes.contains(barcode)) {
                scannedCodes.add(barcode);
                txtCount.setText(String.valueOf(scannedCodes.size()));
            }
        } else {
            if(!scannedCodes.contains(barcode)) {
                scannedCodes.add(barcode);
                txtCount.setText(String.valueOf(scannedCodes.size()));
            }
            gotoResultScreen(context);
        }
    }


    private void requestCameraPermission() {
        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            showToast("Camera access is required to display the camera preview.",true);
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        } else {
            // The request goes through this fragment, so the result is delivered to its
            // onRequestPermissionsResult.
            showToast("Permission is not available. Requesting camera permission.",true);
            // Camera permission has not been granted yet. Request it directly.
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This unregister pairs with the registration in onCreateView. Both run once per view
        // lifecycle.
        context.unregisterReceiver(receiver);
        deactivateScanner();
        // The reader outlives this view. The next view's onResume takes it and adds the listener
        // again.
        if (barcodeReader != null) {
            barcodeReader.removeBarcodeListener(this);
            barcodeReader = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        deactivateScanner();
        qrCodeReaderView.pause();
        // Leaving the screen discards any scans that were collected but not sent.
        scannedCodes.clear();
    }

    private void activateScanner() {

        if (barcodeReader != null) {

            // claim the scanner and start the software-triggered decoding
            try {
                // The scanner must be claimed before the trigger, aim, light and decode calls, or
                // they throw ScannerNotClaimedException.
                barcodeReader.claim();
                try {
                    barcodeReader.softwareTrigger(true);
                    barcodeReader.aim(true);
                    barcodeReader.light(true);
                    barcodeReader.decode(true);
                } catch (ScannerNotClaimedException e) {
                    e.printStackTrace();
                }

            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
            }

        }
    }

    private void deactivateScanner() {

        if (barcodeReader != null) {

            // release the scanner claim so we don't get any scanner
            // notifications while paused.
            barcodeReader.release();
            try {
                barcodeReader.softwareTrigger(false);
                barcodeReader.aim(false);
                barcodeReader.light(false);
                barcodeReader.decode(false);
            } catch (ScannerNotClaimedException | ScannerUnavailableException e) {
                Log.e(TAG, "Error in deactivate scanner " + e.getMessage());
            }
        }
    }

    @Override
    public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
        // Reader events may arrive off the UI thread. The view updates and navigation are posted
        // to it. getActivity() is null if the fragment is detached, and then the read is dropped.
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                try {
                    if (barcodeReadEvent != null) {
                        String uid = barcodeReadEvent.getBarcodeData();
                        if (!TextUtils.isEmpty(uid)) {
                            actOnScannedUID(uid);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "EXCEPTION IN ONBARCODE EVENT " + e);
                }
            }

        });

    }

    private void actOnScannedUID(String uid) {
        if (!TextUtils.isEmpty(uid)) {
                onQRCodeRead(uid);
        }
    }

    /**
     * Event for failed scan - not currently used for any purpose
     *
     * @param event - event data
     */
    @Override
    public void onFailureEvent(BarcodeFailureEvent event) {
        // currently nothing to do
    }

    /**
     * Callback for BarCode Result
     *
     * @param result Barcode result
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        // Same de-duplication and single-mode hand-off as onQRCodeRead. In single mode every
        // decoded frame triggers navigation.
        if (isMultipleBatchSelected) {
            if(!scannedCodes.contains(result.getText())) {
                scannedCodes.add(result.getText());
                txtCount.setText(String.valueOf(scannedCodes.size()));
            }
        } else {
            if(!scannedCodes.contains(result.getText())) {
                scannedCodes.add(result.getText());
                txtCount.setText(String.valueOf(scannedCodes.size()));
            }
            gotoResultScreen(context);
        }
    }

    /**
     * @param resultPoints List of possible results
     */
    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // Forwards candidate points to the overlay. After unbind the overlay field is null, so the
        // check avoids a crash on late callbacks.
        if (resultPoints != null) {
            if (pointsOverlayView != null) {
                pointsOverlayView.setPoints(resultPoints);
            }
        }

    }
}
