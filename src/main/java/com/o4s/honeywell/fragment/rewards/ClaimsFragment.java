/*
 * Shows the user's reward claims as a paged list fetched from the server. onCreateView binds
 * views, sets up the list and its scroll listener, then loads the first page when a connection is
 * available. Each request sends the current pageSize and pageNumber; a successful reply appends
 * items and advances pageNumber, so pages arrive in order. Scrolling asks for later pages through
 * loadingNextPage, with isLoading and isLastPage reported to the scroll listener. Both request
 * paths show a progress dialog and dismiss it on any reply or failure.
 */
package com.o4s.honeywell.fragment.rewards;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.ClaimsListAdapter;
import com.o4s.honeywell.adapter.PaginationScrollListener;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.honeywell.model.RewardsFulfilledListResponse;
import com.o4s.honeywell.model.ScanHistoryRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimsFragment extends BaseFragment {

    private static final String TAG = "ClaimsFragment";
    /**
     * Shown in place of the list when the first page comes back empty.
     */
    @BindView(R.id.tv_rewards_empty)
    TextView mRewardsEmptyText;
    Unbinder  unbinder;
    private int      currentPage      = 0;
    /**
     * Set when scrolling starts a load; cleared by the next-page reply or failure, or when the
     * delayed check declines to load.
     */
    private boolean  isLoading        = false;
    /**
     * Becomes true once a next page returns fewer than pageSize items; from then on the delayed
     * check loads nothing more.
     */
    private boolean  isLastPage       = false;
    private int      pageSize         = 10;
    /**
     * Starts at 0 and names the next page to request. It advances only on a reply whose success
     * flag is set, so after an error the same page is asked for again.
     */
    private int      pageNumber       = 0;
    private Context  context;
    @BindView(R.id.rvRewardsList)
    RecyclerView        rvRewardsList;
    private ClaimsListAdapter claimsListAdapter;

    public static ClaimsFragment newInstance() {
        return new ClaimsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_rewards, container, false);
        // Kept for onDestroyView, which must release this one binding.
        unbinder = ButterKnife.bind(this, v);
        context = getContext();
        // Must run before callAPI, because the reply handler writes to claimsListAdapter and the
        // list views.
        initRecyclerView();


        if (Utility.checkConnection(context)) {
            callAPI(); //send request
        } else {

            // No request is made here, so the list stays empty.
            showNoInternetDialog();
        }

        return v;
    }

    /**
     * Fetches the first page and fills the list, or shows the empty text when there is nothing to
     * show.
     */
    private void callAPI() {

        showDialog(context);

        ScanHistoryRequest scanHistoryRequest = new ScanHistoryRequest();
        // A zero in either coordinate leaves the location out of the request object.
        if (gpsTracker.getLatitude()!=0.0 && gpsTracker.getLongitude()!=0.0) {
            ScanHistoryRequest.Location location = new ScanHistoryRequest.Location();
            location.setLatitude(gpsTracker.getLatitude());
            location.setLongitude(gpsTracker.getLongitude());

            scanHistoryRequest.setLocation(location);
        }
        scanHistoryRequest.setClientVersion("4.1.3");
        scanHistoryRequest.setPlatform("android");
        scanHistoryRequest.setDeviceId(getDeviceID());
        scanHistoryRequest.setClientTimestamp(getCurrentTimeStamp());
        scanHistoryRequest.setPageSize(pageSize);
        scanHistoryRequest.setPageNumber(pageNumber);

        log.LOGI("Request: " + gsonUtils.toJson(scanHistoryRequest));
        // The call takes page size, page number, timestamp, client version, device id and platform
        // as separate arguments, read back from the request object just built.
        Call<RewardsFulfilledListResponse> call = requestAPI.rewardClaims(pageSize, pageNumber,
                scanHistoryRequest.getClientTimestamp(), scanHistoryRequest.getClientVersion(),
                scanHistoryRequest.getDeviceId(), scanHistoryRequest.getPlatform());
        call.enqueue(new Callback<RewardsFulfilledListResponse>() {
            @Override
            public void onResponse(Call<RewardsFulfilledListResponse> call, final Response<RewardsFulfilledListResponse> response) {
                // Dismissed before any parsing, so the dialog closes whatever the outcome.
                dismissDialog();

                try {
                    if (response.isSuccessful()) {


                        RewardsFulfilledListResponse claimsResponse = response.body();
                        if (claimsResponse != null) {

                            if (claimsResponse.getSuccess()) {
                                // Advanced before the data is checked, so an empty successful page
                                // still moves the number on.
                                pageNumber = pageNumber + 1;
                                ArrayList<RewardsFulfilledListResponse.Data> dataArrayList = claimsResponse.getData();
                                // An empty first page hides the list and shows the empty text;
                                // isLastPage is left as it was.
                                if (!dataArrayList.isEmpty()) {
                                    claimsListAdapter.addAll(dataArrayList);

                                    // With pageSize 10, a full page of 10 gives false and
                                    // scrolling may load page 1; a page of 7 gives true.
                                    isLastPage = dataArrayList.size() < pageSize;
                                } else {
                                    rvRewardsList.setVisibility(View.GONE);
                                    mRewardsEmptyText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {


                        try {
                            // The error body is read as JSON with a message key; an unreadable
                            // body or a missing key ends in the catch below, which shows the
                            // generic failure text instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            log.LOGI("Response body" + jObjError.toString());
                            log.LOGI("message " + jObjError.getString("message"));
                            showAlertDialog(jObjError.getString("message"));


                        } catch (Throwable t) {


                            showAlertDialog(context.getResources().getString(R.string.response_fail));
                            t.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    // Any other exception while handling the reply, such as a null data list, is
                    // only logged, and the list is left as it was.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<RewardsFulfilledListResponse> call, Throwable t) {
                dismissDialog();
                // A network failure is told as a failed request, unless the user has left the screen.
                if (isAdded()) showAlertDialog(context.getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }


    /**
     * initializing recycler view for adapter.
     */
    private void initRecyclerView() {
        // Vertical and not reversed; the same manager is given to the scroll listener so it can
        // read the list's position.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvRewardsList.setLayoutManager(linearLayoutManager);
        // itemClickListener is a field initialised when the fragment is constructed, so it is
        // already set when this runs.
        claimsListAdapter = new ClaimsListAdapter(context, itemClickListener);

        rvRewardsList.setAdapter(claimsListAdapter);

        rvRewardsList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {

                // Set at once, before the one-second wait, so isLoading() already reports a load
                // in progress while the Handler's delayed task is pending on this thread's looper.
                isLoading = true;
                currentPage += 1;

                // fetch data from server

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // If this check fails, isLoading is cleared, so a later scroll tries
                        // the same page again.
                        if (Utility.checkConnection(context) && !isLastPage) {
                            // isLoading stays true until the reply or failure of this request
                            // clears it.
                            loadingNextPage();


                        } else isLoading = false;
                    }

                }, 1000);
            }

            @Override
            public boolean isLastPage() {
                // Lets the scroll listener see the flag set from the reply handlers.
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

    }

    /**
     * Item clicks are only logged.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void itemClicked(String str, int pos) {

            Log.i(TAG, "itemClicked: "+pos);
        }
    };
    /**
     * perform pagination by scrolling recycler view.
     */
    private void loadingNextPage() {
        // Sends the same request as callAPI for the current pageNumber, but appends items one by
        // one and never shows the empty state.
        showDialog(context);
        ScanHistoryRequest scanHistoryRequest = new ScanHistoryRequest();
        if (gpsTracker.getLatitude()!=0.0 && gpsTracker.getLongitude()!=0.0) {
            ScanHistoryRequest.Location location = new ScanHistoryRequest.Location();
            location.setLatitude(gpsTracker.getLatitude());
            location.setLongitude(gpsTracker.getLongitude());

            scanHistoryRequest.setLocation(location);
        }
        scanHistoryRequest.setClientVersion("4.1.3");
        scanHistoryRequest.setPlatform("android");
        scanHistoryRequest.setDeviceId(getDeviceID());
        scanHistoryRequest.setClientTimestamp(getCurrentTimeStamp());
        scanHistoryRequest.setPageSize(pageSize);
        scanHistoryRequest.setPageNumber(pageNumber);

        log.LOGI("Request: " + gsonUtils.toJson(scanHistoryRequest));
        Call<RewardsFulfilledListResponse> call = requestAPI.rewardClaims(pageSize, pageNumber,
                scanHistoryRequest.getClientTimestamp(), scanHistoryRequest.getClientVersion(),
                scanHistoryRequest.getDeviceId(), scanHistoryRequest.getPlatform());
        call.enqueue(new Callback<RewardsFulfilledListResponse>() {
            @Override
            public void onResponse(Call<RewardsFulfilledListResponse> call, final Response<RewardsFulfilledListResponse> response) {
                dismissDialog();
                // Cleared for an error status too, so a later scroll asks for the same page again.
                isLoading = false;
                try {
                    if (response.isSuccessful()) {

                        RewardsFulfilledListResponse claimsResponse = response.body();
                        if (claimsResponse != null) {
                            if (claimsResponse.getSuccess()) {
                                pageNumber = pageNumber + 1;
                                ArrayList<RewardsFulfilledListResponse.Data> dataArrayList = claimsResponse.getData();
                                // Set before the items are added: with pageSize 10, a page of 3
                                // gives true and ends loading; an empty page also gives true and
                                // adds nothing.
                                isLastPage = dataArrayList.size() < pageSize;
                                for (RewardsFulfilledListResponse.Data activeItem : dataArrayList) {
                                    claimsListAdapter.add(activeItem);
                                }
                            }
                        }
                    } else {

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            log.LOGI("Response body" + jObjError.toString());
                            log.LOGI("message " + jObjError.getString("message"));
                            showAlertDialog(jObjError.getString("message"));


                        } catch (Throwable t) {


                            showAlertDialog(context.getResources().getString(R.string.response_fail));
                            t.printStackTrace();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<RewardsFulfilledListResponse> call, Throwable t) {
                // Unlike the first-page request, no alert is shown; clearing isLoading lets a
                // later scroll retry the same pageNumber.
                dismissDialog();
                isLoading = false;
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the single bind in onCreateView; a second unbind on the same binding would
        // throw.
        unbinder.unbind();
    }
}
