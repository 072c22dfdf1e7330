/*
 * Shows a paged list of fulfilled rewards. onCreateView binds the views, sets up the RecyclerView
 * with a pagination scroll listener, and requests page 0 through callAPI when a connection is
 * present. Each successful page advances pageNumber, appends its items to the adapter and sets
 * isLastPage once a page holds fewer than pageSize items. When PaginationScrollListener calls
 * loadMoreItems, isLoading is set and loadingNextPage runs a second later; its callbacks clear
 * isLoading again. pageNumber, isLoading and isLastPage are shared by these paths, and the bound
 * views are released in onDestroyView.
 */
package com.o4s.honeywell.fragment.rewards;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.o4s.honeywell.adapter.PaginationScrollListener;
import com.o4s.honeywell.adapter.RewardsFulfilledAdapter;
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

public class RewardsFulfilledListFragment extends BaseFragment {

    /**
     * Holds the binding made in onCreateView so onDestroyView can release the view references.
     */
    Unbinder unbinder;

    private Context context;

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.rvRewardsList)
    RecyclerView rvRewardsList;
    @BindView(R.id.tv_rewards_empty)
    TextView mEmptyRewardsTextView;

    private RewardsFulfilledAdapter rewardsFulfilledAdapter;

    private int currentPage = 0;
    /**
     * True from loadMoreItems until a next-page response or failure arrives, or until the delayed
     * check finds no connection; the scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Becomes true once a page returns fewer than pageSize items; for example 7 items with
     * pageSize 10 gives true. It also stops the delayed runnable from calling loadingNextPage.
     */
    private boolean isLastPage = false;
    private int pageSize = 10;
    /**
     * Zero-based page index sent with every request. It advances only after a body with a success
     * flag, so a failed page is requested again with the same number.
     */
    private int pageNumber = 0;

    public RewardsFulfilledListFragment(){
        //Required empty public constructor
    }

    public static RewardsFulfilledListFragment newInstance(){
        return new RewardsFulfilledListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates R.layout.fragment_rewards, the same layout RewardsListFragment uses, so the two
        // share view ids.
        View rootView = inflater.inflate(R.layout.fragment_rewards, container, false);
        // Binding must come before initRecyclerView, which uses rvRewardsList straight away.
        unbinder = ButterKnife.bind(this,rootView);

        // Cached here because the network callbacks and the delayed runnable use it for resources
        // and connection checks.
        context = getContext();

        initRecyclerView();

        // Only the first page is requested here. Without a connection no request is made and the
        // no-internet dialog is shown instead.
        if (Utility.checkConnection(context))
            callAPI();
        else
            showNoInternetDialog();

        return rootView;
    }

    /**
     * Loads the first page. The progress dialog shown here is dismissed in both callbacks, before
     * the response is examined.
     */
    private void callAPI() {
        showDialog(context);

        ScanHistoryRequest request = new ScanHistoryRequest();

        // A location is attached only when both coordinates are nonzero, so a reading of 0.0 is
        // treated as no fix. The location stays in the logged request object; the call below takes
        // only the paging and client fields.
        if (gpsTracker.getLatitude() != 0.0 && gpsTracker.getLongitude() != 0.0) {
            ScanHistoryRequest.Location location = new ScanHistoryRequest.Location();
            location.setLatitude(gpsTracker.getLatitude());
            location.setLongitude(gpsTracker.getLongitude());
            request.setLocation(location);
        }
        request.setClientVersion("4.1.3");
        request.setPlatform("android");
        request.setDeviceId(getDeviceID());
        request.setClientTimestamp(getCurrentTimeStamp());
        request.setPageSize(pageSize);
        request.setPageNumber(pageNumber);
        log.LOGI("Request: " + gsonUtils.toJson(request));
        // Paging and client fields are passed to rewardFulfillment as separate arguments, taken
        // from the request object so the call and the logged JSON agree.
        Call<RewardsFulfilledListResponse> call = requestAPI.rewardFulfillment(pageSize, pageNumber,
                request.getClientTimestamp(), request.getClientVersion(),
                request.getDeviceId(), request.getPlatform());
        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, so they may touch views.
        call.enqueue(new Callback<RewardsFulfilledListResponse>() {
            @Override
            public void onResponse(Call<RewardsFulfilledListResponse> call, Response<RewardsFulfilledListResponse> response) {
                dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        RewardsFulfilledListResponse responseBody = response.body();
                        if (responseBody != null && responseBody.getSuccess()) {
                            // Advanced before the items are processed, so the next scroll asks for
                            // the following page.
                            pageNumber++;

                            ArrayList<RewardsFulfilledListResponse.Data> rewardsData = responseBody.getData();
                            // An empty first page means there are no rewards: the list is hidden
                            // and the empty text is shown. isLastPage stays false in that branch.
                            if (!rewardsData.isEmpty()) {
                                rewardsFulfilledAdapter.addAll(rewardsData);
                                // A full page of 10 leaves isLastPage false; a page of 4 sets it
                                // true and ends paging.
                                isLastPage = rewardsData.size() < pageSize;
                            } else {
                                rvRewardsList.setVisibility(View.GONE);
                                mEmptyRewardsTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        try {
                            // The error body is read as JSON with a "message" field. If it is
                            // missing, is not JSON or cannot be read, the exception drops to the
                            // generic response_fail text.
                            JSONObject res = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + res.toString());
                            log.LOGI("message " + res.getString("message"));
                            showAlertDialog(res.getString("message"));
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
                dismissDialog();
                // The isAdded check keeps a detached fragment from using context resources or
                // showing a dialog.
                if (isAdded()) showAlertDialog(context.getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * Clicking a fulfilled reward only logs its position; no navigation happens.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void itemClicked(String string, int pos) {
            log.LOGI("itemClicked: " +pos);
        }
    };

    private void initRecyclerView() {

        // Vertical, not reversed, so items appear in the order the adapter receives them.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvRewardsList.setLayoutManager(linearLayoutManager);
        rewardsFulfilledAdapter = new RewardsFulfilledAdapter(context,itemClickListener);
        rvRewardsList.setAdapter(rewardsFulfilledAdapter);

        // PaginationScrollListener calls loadMoreItems and consults the isLastPage and isLoading
        // overrides below, which expose this fragment's fields.
        rvRewardsList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage++;
                // The load runs one second later on the main thread; with no connection it is
                // skipped and isLoading is cleared, so a later scroll tries the same page again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Utility.checkConnection(context)) {
                            if (!isLastPage)
                                loadingNextPage();
                        } else isLoading = false;
                    }
                }, 1000);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    /**
     * Sends the same request as callAPI with the current pageNumber. Items are added one at a
     * time, and an empty page does not switch to the empty text.
     */
    private void loadingNextPage() {
        showDialog(context);

        ScanHistoryRequest request = new ScanHistoryRequest();

        if (gpsTracker.getLatitude() != 0.0 && gpsTracker.getLongitude() != 0.0) {
            ScanHistoryRequest.Location location = new ScanHistoryRequest.Location();
            location.setLatitude(gpsTracker.getLatitude());
            location.setLongitude(gpsTracker.getLongitude());
            request.setLocation(location);
        }
        request.setClientVersion("4.1.3");
        request.setPlatform("android");
        request.setDeviceId(getDeviceID());
        request.setClientTimestamp(getCurrentTimeStamp());
        request.setPageSize(pageSize);
        request.setPageNumber(pageNumber);
        log.LOGI("Request: " + gsonUtils.toJson(request));
        Call<RewardsFulfilledListResponse> call = requestAPI.rewardFulfillment(pageSize, pageNumber,
                request.getClientTimestamp(), request.getClientVersion(),
                request.getDeviceId(), request.getPlatform());
        call.enqueue(new Callback<RewardsFulfilledListResponse>() {
            @Override
            public void onResponse(Call<RewardsFulfilledListResponse> call, Response<RewardsFulfilledListResponse> response) {
                dismissDialog();
                // Cleared for an error status too, so a later scroll asks for the same page again.
                isLoading = false;
                try {
                    if (response.isSuccessful()) {

                        RewardsFulfilledListResponse responseBody = response.body();
                        if (responseBody != null && responseBody.getSuccess()) {

                            pageNumber++;

                            ArrayList<RewardsFulfilledListResponse.Data> rewardsData = responseBody.getData();
                            // The last-page test runs before the items are added; an empty page
                            // gives 0 < 10 and so also ends paging.
                            isLastPage = rewardsData.size() < pageSize;
                            for (RewardsFulfilledListResponse.Data rewardItem : rewardsData) {
                                rewardsFulfilledAdapter.add(rewardItem);
                            }
                        }
                    } else {
                        try {
                            JSONObject res = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + res.toString());
                            log.LOGI("message " + res.getString("message"));
                            showAlertDialog(res.getString("message"));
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
                dismissDialog();
                // A transport failure shows no alert here and only clears isLoading, so a later
                // scroll retries the same page.
                isLoading = false;
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null through the ViewBinding class; calling it twice
        // throws.
        unbinder.unbind();
    }
}
