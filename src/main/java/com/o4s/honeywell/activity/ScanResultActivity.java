/*
 * Reads the user's type from the stored login JSON for the body label, then takes the scanned
 * codes and the batch flag from the intent. If a connection is available it sends one scan-in
 * request carrying the codes, device id, a timestamp and, when there is a fix, the location. A
 * progress dialog covers the screen from the request until either callback runs. A successful
 * reply goes to showResult, which switches the invalid-product panel and fills the list adapter;
 * an error reply becomes a toast.
 */
package com.o4s.honeywell.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.ScanResultItemListAdapter;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.GPSTracker;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.model.RegisterUserResponse;
import com.o4s.honeywell.model.ScanInRequest;
import com.o4s.honeywell.model.ScanInResponse;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the codes handed over by ScanFragment to products/scanin and lists the verdict for each.
 * A fake code shows the invalid-product panel; for a single scan that panel replaces the list.
 */
public class ScanResultActivity extends BaseActivity {

    /**
     * The menu icon is redrawn as a back arrow in onCreate and acts as back.
     */
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolbarTitle)
    ImageView toolbarTitle;
    /**
     * Bound to the notifications id but used here as a close button that finishes the screen.
     */
    @BindView(R.id.ivNotifications)
    ImageView ivClose;
    @BindView(R.id.tvLoggedIn)
    DTextView tvLoggedIn;
    @BindView(R.id.txtUserType)
    DTextView txtUserType;
    @BindView(R.id.llLoggedIn)
    LinearLayout llLoggedIn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llTitleScanResult)
    ConstraintLayout llTitleScanResult;
    @BindView(R.id.rvScanResult)
    RecyclerView rvScanResult;
    @BindView(R.id.llBody)
    ConstraintLayout llBody;
    @BindView(R.id.tvUserType)
    DTextView tvUserType;
    @BindView(R.id.llInvalidProduct)
    ConstraintLayout llInvalidProduct;

    private Context context;
    /**
     * Created in onCreate, so its location is whatever was last known when the screen opened.
     */
    private GPSTracker gpsTracker;
    private ScanResultItemListAdapter scanResultItemListAdapter;
    /**
     * Codes passed in by the scanner under ARRAY_LIST_SCAN_RESULT and sent as the request's uids.
     */
    private ArrayList<String> scannedList;
    /**
     * False unless the intent says otherwise. It decides whether a fake result hides the list.
     */
    private boolean isMultiBatchSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        ButterKnife.bind(this);
        context = this;
        gpsTracker = new GPSTracker(context);

        // The user type is shown in the body, so the toolbar keeps only the back and close icons.
        tvLoggedIn.setVisibility(View.GONE);
        txtUserType.setVisibility(View.GONE);
        ivClose.setVisibility(View.VISIBLE);
        ivMenu.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_back));
        ivClose.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_close_white));

        // Without a stored login JSON the user-type label keeps its layout text.
        String login_json = pref.getString(Constants.USER_LOGIN_RESPONSE);
        if (login_json != null) {
            RegisterUserResponse.User userResponse = Utility.getUserResponse(login_json);
            if (userResponse != null) {
                // Underscores become spaces before the case-insensitive match. A type that matches
                // neither constant leaves the label unchanged.
                String result = userResponse.getType().replace("_", " ");
                if (result.equalsIgnoreCase(Constants.TRADE_PARTNER)) {
                    tvUserType.setText(Constants.TRADE_PARTNER);
                } else if (result.equalsIgnoreCase(Constants.CONTRACTOR)) {
                    tvUserType.setText(Constants.CONTRACTOR);
                }
            }
        }

        scannedList = getIntent().getStringArrayListExtra(Constants.ARRAY_LIST_SCAN_RESULT);
        // A missing extra reads as false, which is the single-scan behaviour.
        isMultiBatchSelected = getIntent().getBooleanExtra(Constants.IS_MULTI_BATCH_SELECTED, false);

        rvScanResult.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        scanResultItemListAdapter = new ScanResultItemListAdapter(context);
        // The adapter starts empty and is filled only by showResult after a successful reply.
        rvScanResult.setAdapter(scanResultItemListAdapter);

        // When offline only a toast appears; no request is made and the list stays empty.
        if (Utility.checkConnection(context))
            callScanInAPI();
        else
            showToast(getString(R.string.msg_no_internet), false);
    }

    private void callScanInAPI() {
        // The dialog cannot be cancelled, so the user waits until one of the callbacks dismisses
        // it.
        showDialog(context);

        ScanInRequest request = new ScanInRequest();
        request.setUids(scannedList);
        // A coordinate of exactly 0.0 means no fix, and the location is left off the request.
        if (gpsTracker.getLatitude() != 0.0 && gpsTracker.getLongitude() != 0.0) {
            ScanInRequest.Location location = new ScanInRequest.Location();
            location.setLatitude(gpsTracker.getLatitude());
            location.setLongitude(gpsTracker.getLongitude());
            request.setLocation(location);
        }
        // The client version and platform are sent as these fixed strings.
        request.setClientVersion("4.1.3");
        request.setPlatform("android");
        request.setDeviceId(getDeviceID());
        // Epoch milliseconds are sent as a decimal string.
        request.setClientTimestamp(Long.valueOf(System.currentTimeMillis()).toString());
        log.LOGI("Request: " + gsonUtils.toJson(request));
        Call<ScanInResponse> call = requestAPI.scanIn(request);
        call.enqueue(new Callback<ScanInResponse>() {
            @Override
            public void onResponse(Call<ScanInResponse> call, Response<ScanInResponse> response) {
                // The dialog is dismissed before any branch, so it closes whether the reply
                // succeeds, fails or throws.
                dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        ScanInResponse responseBody = response.body();
                        // A null body or a false success flag ends here: no list, no panel change
                        // and no toast.
                        if (responseBody != null && responseBody.getSuccess()) {
                            showResult(responseBody.getData().getScans());
                        }
                    } else {
                        try {
                            // The error body is expected to be JSON with a "message" field. If
                            // reading or parsing it fails, or the key is absent, the generic
                            // failure toast is shown instead.
                            JSONObject res = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + res.toString());
                            showToast(res.getString("message"), false);
                        } catch (Throwable t) {
                            showToast(getString(R.string.response_fail), false);
                            t.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ScanInResponse> call, Throwable t) {
                // Network-level failures (no reply at all) get the same generic toast as an
                // unreadable error body.
                dismissDialog();
                showToast(getString(R.string.response_fail), false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Lists every verdict. Any fake code shows the invalid-product panel; a single scan that is
     * fake shows only the panel, while a batch keeps the list below it.
     */
    private void showResult(ArrayList<ScanInResponse.Data.Scan> scans) {
        // The loop does not stop at the first fake, but one fake is enough to set the flag. An
        // empty list leaves it false, so the panel is hidden and an empty list is shown.
        boolean isFake = false;
        for (ScanInResponse.Data.Scan scan : scans) {
            if (scan.getStatus().getCode().equalsIgnoreCase("fake")) {
                isFake = true;
            }
        }
        llInvalidProduct.setVisibility(isFake ? View.VISIBLE : View.GONE);
        // Example: one code that comes back fake shows only the panel. A batch of three with one
        // fake shows the panel and all three rows.
        if (isFake && !isMultiBatchSelected) {
            llBody.setVisibility(View.GONE);
        } else {
            llBody.setVisibility(View.VISIBLE);
            // addAll is passed every scan, fake ones included.
            scanResultItemListAdapter.addAll(scans);
        }
    }

    /**
     * The menu icon (shown as a back arrow) and the bell (shown as a close icon) both leave the
     * screen.
     */
    @OnClick({R.id.ivMenu, R.id.ivNotifications})
    public void onViewClicked(View view) {
        // Back runs the normal back handling, while close finishes this activity directly.
        switch (view.getId()) {
            case R.id.ivMenu:
                onBackPressed();
                break;
            case R.id.ivNotifications:
                finish();
                break;
        }
    }
}
