/*
 * Shows the signed-in user's name and type, fetches a list of items from the scan-grouped API into
 * a RecyclerView, and opens an item's URL when it is tapped. onCreateView binds the views, fills
 * the header from the stored login response, registers a layout measurement and sets up the list.
 * The list setup sends the network request when there is a connection. Taps come back to
 * itemClicked, where links containing "youtube" open at once and others go through
 * HomeFragmentPermissionsDispatcher. That dispatcher checks storage permission and calls back into
 * showPdfDetails or the denial methods. The pref, log, gsonUtils, gpsTracker and requestAPI
 * members are inherited.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.HomeItemListAdapter;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.honeywell.model.CommonRequest;
import com.o4s.honeywell.model.RegisterUserResponse;
import com.o4s.honeywell.model.scangrouped.ScanGroupedByResponse;
import com.o4s.commons.uiutils.DTextView;

import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements ItemClickListener {
    @BindView(R.id.tvLoggedIn)
    DTextView tvLoggedIn;
    @BindView(R.id.txtUserType)
    DTextView txtUserType;
    @BindView(R.id.tvFullName)
    DTextView tvFullName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.llRecyclerView)
    LinearLayout llRecyclerView;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Measured height of llRecyclerView, written by the one-shot layout listener and handed to the
     * adapter.
     */
    private int height;
    private HomeItemListAdapter homeItemListAdapter;
    private Context context;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // Sends a show_logout broadcast each time the view is created; ProductInfoFragment sends
        // off_logout instead.
        context.sendBroadcast(new Intent("show_logout"));
        String json = pref.getString("user_login_response");
        // If the stored login response is null, the name and type views keep the text they had in
        // the layout.
        if (json != null) {
            RegisterUserResponse.User user = Utility.getUserResponse(json);
            // If either name part is null, two spaces are shown instead of a partial name.
            if (user.getFirstName() != null && user.getLastName() != null) {
                tvFullName.setText(user.getFirstName() + " " + user.getLastName());
            } else {
                tvFullName.setText("  ");
            }
            // Underscores become spaces before a case-insensitive comparison, so "trade_partner"
            // is compared as "trade partner"; a type that matches neither constant leaves
            // txtUserType unchanged.
            String userType = user.getType().replace("_", " ");

            if (userType.equalsIgnoreCase(Constants.TRADE_PARTNER))
                txtUserType.setText(Constants.TRADE_PARTNER);
            else if (userType.equalsIgnoreCase(Constants.CONTRACTOR))
                txtUserType.setText(Constants.CONTRACTOR);
        }


        // Only registers a listener; height is filled in when a later layout pass reports
        // llRecyclerView's size.
        calculateRecyclerViewHeight();
        initRecyclerView();
        return view;
    }

    private void calculateRecyclerViewHeight() {
        ViewTreeObserver observer = llRecyclerView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs only once rather than on every
                // later layout pass.
                llRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = llRecyclerView.getMeasuredWidth();
                height = llRecyclerView.getMeasuredHeight();
                log.LOGI("Width: " + width);
                log.LOGI("Height: " + height);
            }
        });
    }

    private void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Passing this fragment as the ItemClickListener routes item taps back to itemClicked.
        homeItemListAdapter = new HomeItemListAdapter(context, height, this);
        recyclerView.setAdapter(homeItemListAdapter);

        // Without a connection no request is sent, so the adapter gets no items.
        if (Utility.checkConnection(context)) {
            callScanGroupedBySKUCode();
        } else {
            showNoInternetDialog();
        }

    }


    /**
     * Called by HomeFragmentPermissionsDispatcher once storage permission is held, either at once
     * or through the pending request.
     */
    void showPdfDetails(final String url) {
        gotoPdf(url);
    }

    /**
     * Shown when a rationale is due; ALLOW makes the pending request ask the system for
     * permission, while DENY ends in showDeniedForStorage.
     */
    void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.permission_storage_rationale)
                .setPositiveButton("ALLOW", (dialog, button) -> request.proceed())
                .setNegativeButton("DENY", (dialog, button) -> request.cancel())
                .show();
    }

    void showDeniedForStorage() {
        Toast.makeText(getContext(), R.string.permission_storage_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used when the permissions are refused and no rationale is due any more.
     */
    void showNeverAskForStorage() {
        Toast.makeText(getContext(), R.string.permission_storage_neverask, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can run or drop the pending request.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void gotoPdf(String url) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        // prefix a scheme when the url has none
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        i.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no app can handle the URI.
        startActivity(i);
    }

    private void callScanGroupedBySKUCode() {
        // The progress dialog is dismissed in both onResponse and onFailure.
        showDialog(context);
        CommonRequest request = new CommonRequest();

        // Location is set only when both coordinates are non-zero; a zero latitude or longitude
        // leaves it unset.
        if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
            CommonRequest.Location location = new CommonRequest.Location();
            location.setLatitude(gpsTracker.getLatitude());
            location.setLongitude(gpsTracker.getLongitude());
            request.setLocation(location);
        }
        request.setClientVersion("4.1.3");
        request.setPlatform("android");
        request.setDeviceId(getDeviceID());
        request.setClientTimestamp(getCurrentTimeStamp());
        log.LOGI("Request: " + gsonUtils.toJson(request));

        // The call takes the timestamp, version, device id and platform as separate arguments,
        // read back from the request object.
        Call<ScanGroupedByResponse> requestCall = requestAPI.scanGroupedBySKUCode(request.getClientTimestamp(), request.getClientVersion(), request.getDeviceId(), request.getPlatform());
        requestCall.enqueue(new Callback<ScanGroupedByResponse>() {
            @Override
            public void onResponse(Call<ScanGroupedByResponse> call, Response<ScanGroupedByResponse> response) {
                dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        ScanGroupedByResponse scanGroupedByResponse = response.body();
                        if (scanGroupedByResponse != null) {
                            // Items are added only when the body is present and its success flag
                            // is true; otherwise nothing more happens.
                            if (scanGroupedByResponse.getSuccess()) {
                                log.LOGI("Response: " + gsonUtils.toJson(scanGroupedByResponse));
                                homeItemListAdapter.addAll(scanGroupedByResponse.getData().getItems());

                            }
                        }
                    } else {
                        try {
                            // Error bodies are read as JSON with a message field. If reading,
                            // parsing or finding the field fails, the generic response_fail text
                            // is shown instead.
                            JSONObject object = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + object.toString());
                            String message = object.getString("message");
                            log.LOGI("message " + message);
                            showAlertDialog(object.getString("message"));

                        } catch (Throwable th) {
                            showAlertDialog(context.getResources().getString(R.string.response_fail));
                            th.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ScanGroupedByResponse> call, Throwable t) {
                dismissDialog();
                showAlertDialog(context.getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void itemClicked(String url, int position) {
        Log.e("HomeFragment", "URL IS" + url);
        // contains is case-sensitive, so a URL with "YouTube" goes down the permission path
        // instead.
        if (url.contains("youtube")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            // The dispatcher checks storage permissions before showPdfDetails, and so gotoPdf,
            // runs.
            HomeFragmentPermissionsDispatcher.showPdfDetailsWithPermissionCheck(this, url);
        }

    }
}
