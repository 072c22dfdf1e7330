/*
 * Shows a paged list of reward milestone logs and opens a detail fragment for a tapped item.
 * onCreateView resets the paging values, binds the views, sets up the RecyclerView with a
 * pagination scroll listener and requests page 0 through callAPI when a connection is present.
 * Later pages come from loadingNextPage, which runs a second after PaginationScrollListener calls
 * loadMoreItems. pageNumber advances after each successful page, isLastPage turns true on a short
 * page, and isLoading guards the scroll path until a next-page callback clears it.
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

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.PaginationScrollListener;
import com.o4s.honeywell.adapter.RewardsListAdapter;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.honeywell.model.RewardsListResponse;
import com.o4s.honeywell.model.ScanHistoryRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsListFragment extends BaseFragment {

    /**
     * Log tag for the click listener, which uses android.util.Log; the other logging goes through
     * log.
     */
    private static final String TAG = "RewardsListFragment";

    /**
     * Holds the binding made in onCreateView so onDestroyView can release the view references.
     */
    Unbinder unbinder;
    private Context context;
    @BindView(R.id.rvRewardsList)
    RecyclerView rvRewardsList;
    @BindView(R.id.tv_rewards_empty)
    TextView mRewardsEmptyText;
    /**
     * Created again on each onCreateView, so a recreated view starts with an empty adapter.
     */
    private RewardsListAdapter rewardsListAdapter;

    private int currentPage = 0;
    /**
     * Set in loadMoreItems and cleared by the next-page callbacks or by a failed connection check.
     */
    private boolean isLoading = false;
    /**
     * True once a page returns fewer than pageSize items; also stops the delayed runnable from
     * loading more.
     */
    private boolean isLastPage = false;
    private int pageSize = 10;
    /**
     * Zero-based page index sent with each request; advanced only after a body with a success
     * flag.
     */
    private int pageNumber = 0;

    public RewardsListFragment(){
        //Required empty public constructor
    }

    public static RewardsListFragment newInstance(){
        return new RewardsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rewards, container, false);
        // Binding must come before initRecyclerView, which uses rvRewardsList straight away.
        unbinder = ButterKnife.bind(this,rootView);

        context = getContext();

        // Paging restarts from page 0 each time the view is created, such as when the fragment
        // comes back from the back stack after the detail screen replaced it.
        pageSize = 10;
        pageNumber = 0;
        initRecyclerView();

        // Only the first page is requested here; without a connection no request is made and the
        // no-internet dialog is shown.
        if (Utility.checkConnection(context))
            callAPI();
        else
            showNoInternetDialog();

        return rootView;
    }

    /**
     * Loads the first page; the progress dialog is dismissed in both callbacks.
     */
    private void callAPI() {
        showDialog(context);

        ScanHistoryRequest request = new ScanHistoryRequest();

        // A location is attached only when both coordinates are nonzero; it appears only in the
        // logged request, since rewardMileStoneLogs takes the paging and client fields as separate
        // arguments.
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
        Call<RewardsListResponse> call = requestAPI.rewardMileStoneLogs(pageSize, pageNumber,
                request.getClientTimestamp(), request.getClientVersion(),
                request.getDeviceId(), request.getPlatform());
        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread.
        call.enqueue(new Callback<RewardsListResponse>() {
            @Override
            public void onResponse(Call<RewardsListResponse> call, Response<RewardsListResponse> response) {
                dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        RewardsListResponse responseBody = response.body();
                        if (responseBody != null && responseBody.getSuccess()) {
                            // Advanced before the items are handled, so the next scroll asks for
                            // the following page.
                            pageNumber++;

                            // Unlike the fulfilled list, the items sit one level deeper, under
                            // data.items.
                            ArrayList<RewardsListResponse.Data.Item> rewardsData = responseBody.getData().getItems();
                            // An empty first page hides the list and shows the empty text;
                            // isLastPage stays false in that case.
                            if (!rewardsData.isEmpty()) {
                                rewardsListAdapter.addAll(rewardsData);
                                // For example 10 items leave paging open, while 6 items set
                                // isLastPage and end it.
                                isLastPage = rewardsData.size() < pageSize;
                            } else {
                                rvRewardsList.setVisibility(View.GONE);
                                mRewardsEmptyText.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        try {
                            // The error body is read as JSON with a "message" field; anything
                            // unreadable falls back to the generic response_fail text.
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
            public void onFailure(Call<RewardsListResponse> call, Throwable t) {
                dismissDialog();
                // The isAdded check keeps a detached fragment from using context resources or
                // showing a dialog.
                if (isAdded()) showAlertDialog(context.getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * The adapter passes the reward pack id as the string argument; it is handed to the detail
     * fragment.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void itemClicked(String rewardPackId, int pos) {
            Log.i(TAG, "itemClicked: " +pos);
            //replace fragment container view
            RewardsListDescpFragment rewardsListDescpFragment = RewardsListDescpFragment.newInstance(rewardPackId);
            // The rewards screen's own manager holds this list and its container.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Replacing the contents of frameContainer and adding to the back stack lets Back
            // return to this list, whose view is then created again.
            transaction.replace(R.id.frameContainer, rewardsListDescpFragment).addToBackStack(null);
            // Applies the standard open transition animation to the swap.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
    };

    private void initRecyclerView() {

        // Vertical, not reversed, so items appear in adapter order.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvRewardsList.setLayoutManager(linearLayoutManager);
        rewardsListAdapter = new RewardsListAdapter(context,itemClickListener);
        rvRewardsList.setAdapter(rewardsListAdapter);

        // PaginationScrollListener calls loadMoreItems and consults the isLastPage and isLoading
        // overrides, which expose this fragment's fields.
        rvRewardsList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage++;
                // The load runs one second later; if it is skipped for no connection, isLoading is
                // cleared, so a later scroll tries the same page again.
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
     * time, and an empty page keeps the list visible.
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
        Call<RewardsListResponse> call = requestAPI.rewardMileStoneLogs(pageSize, pageNumber,
                request.getClientTimestamp(), request.getClientVersion(),
                request.getDeviceId(), request.getPlatform());
        call.enqueue(new Callback<RewardsListResponse>() {
            @Override
            public void onResponse(Call<RewardsListResponse> call, Response<RewardsListResponse> response) {
                dismissDialog();
                // Cleared for an error status too, so a later scroll asks for the same page again.
                isLoading = false;
                try {
                    if (response.isSuccessful()) {

                        RewardsListResponse responseBody = response.body();
                        if (responseBody != null && responseBody.getSuccess()) {

                            pageNumber++;

                            ArrayList<RewardsListResponse.Data.Item> rewardsData = responseBody.getData().getItems();
                            // The last-page test runs before the adding loop; an empty page gives
                            // 0 < 10 and so ends paging.
                            isLastPage = rewardsData.size() < pageSize;
                            for (RewardsListResponse.Data.Item rewardItem : rewardsData) {
                                rewardsListAdapter.add(rewardItem);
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
            public void onFailure(Call<RewardsListResponse> call, Throwable t) {
                // A transport failure shows no alert and only clears isLoading, so a later scroll
                // retries the same page.
                dismissDialog();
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
