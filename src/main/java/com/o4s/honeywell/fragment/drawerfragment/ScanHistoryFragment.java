/*
 * Shows the user's points history as a paged, vertically scrolling list. onCreateView binds the
 * views and builds the list, and when the connection check passes it asks for the page at
 * pageNumber with pageSize items. Each response with success true increments pageNumber and sets
 * isLastPage when fewer than pageSize items arrive. Later pages are asked for from the scroll
 * listener: loadMoreItems sets isLoading, waits one second and calls loadingNextPage, whose
 * callbacks clear isLoading again. The isLoading and isLastPage fields are shared by the scroll
 * listener and both network callbacks.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.PaginationScrollListener;
import com.o4s.honeywell.adapter.ScanHistoryItemListAdapter;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.model.PointsHistoryResponse;
import com.o4s.honeywell.model.PointsList;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanHistoryFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_scan_history_empty)
    TextView mEmptyScanHistory;

    private Context context;
    private ScanHistoryItemListAdapter adapter;
    private int currentPage = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Sent to the server as the page size and also used as the last-page threshold: a response
     * with fewer items than this, for example 13 of 20, sets isLastPage.
     */
    private final int pageSize = 20;
    /**
     * Index of the next page to request, starting at 0; it advances only after a response with
     * success true, so a failed request is sent again later with the same index.
     */
    private int pageNumber = 0;

    public ScanHistoryFragment() {
    }

    public static ScanHistoryFragment newInstance() {
        return new ScanHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_history, container, false);
        unbinder = ButterKnife.bind(this, view);

        context = getContext();

        context.sendBroadcast(new Intent("off_logout"));
        // The adapter and scroll listener have to exist before fetchScanHistory runs, because its
        // callback writes into adapter.
        initRecyclerView();
        if (Utility.checkConnection(context)) {
            fetchScanHistory();
        } else {
            // Without a connection nothing is requested and pageNumber stays 0.
            showNoInternetDialog();
        }
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ScanHistoryItemListAdapter(context);
        recyclerView.setAdapter(adapter);

        // The two overrides below give the listener the fragment's own isLoading and isLastPage
        // values.
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the delay so isLoading() already reports true during the one-second
                // wait; loadingNextPage's callbacks or the no-connection branch clear it again.
                isLoading = true;
                currentPage += 1;
                // new Handler() uses the looper of the calling thread, and the connection check
                // runs only after the 1000 ms delay, so it sees the state one second after the
                // scroll.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without a connection isLoading is cleared, so a later scroll tries the
                        // same page again.
                        if (Utility.checkConnection(context)) {
                            if (!isLastPage) {
                                loadingNextPage();
                            }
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
     * Loads a page behind the progress dialog, with pageNumber 0 on the first call; unlike
     * loadingNextPage it handles an empty list by hiding the list and showing the empty-state
     * text.
     */
    private void fetchScanHistory() {
        showDialog(context);
        // requestAPI and the timestamp and device id helpers come from BaseFragment; the remaining
        // arguments are fixed strings.
        Call<PointsHistoryResponse> call = requestAPI.fetchPointsHistory(pageNumber, pageSize, getCurrentTimeStamp(), "4.1.3", getDeviceID(), "android");
        call.enqueue(new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                dismissDialog();
                // The user has left the screen: its views were unbound in onDestroyView.
                if (recyclerView == null) return;
                if (response.isSuccessful()) {
                    PointsHistoryResponse pointsHistoryResponse = response.body();
                    if (pointsHistoryResponse != null) {
                        if (pointsHistoryResponse.getSuccess()) {
                            // Incremented before the list is checked, so even an empty first page
                            // moves pageNumber from 0 to 1.
                            pageNumber++;
                            ArrayList<PointsList> pointsLists = (ArrayList<PointsList>) response.body().getData().getList();
                            if (!pointsLists.isEmpty()) {
                                adapter.addAll(pointsLists);
                                // For example, 20 items leave isLastPage false so scrolling can
                                // load more, while 7 items set it true and loadMoreItems then
                                // skips loadingNextPage.
                                if (pointsLists.size() < pageSize)
                                    isLastPage = true;
                                else isLastPage = false;
                            } else {
                                // Only this first-page path switches to the empty-state view; a
                                // non-empty list leaves that view hidden.
                                recyclerView.setVisibility(View.GONE);
                                mEmptyScanHistory.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    try {
                        // The error body is parsed as JSON and its "message" value is shown; a
                        // missing body, text that is not JSON or a missing "message" key all land
                        // in the catch, which shows the generic failure string instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        log.LOGI("Response body" + jObjError.toString());
                        log.LOGI("message " + jObjError.getString("message"));
                        showAlertDialog(jObjError.getString("message"));
                    } catch (Throwable e) {
                        showAlertDialog(context.getResources().getString(R.string.response_fail));
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                dismissDialog();
                // isAdded keeps showAlertDialog from running after the fragment has been removed;
                // the success path checks recyclerView == null for the same purpose.
                if (isAdded()) showAlertDialog(context.getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads the page at pageNumber and appends its items one at a time. An empty page only sets
     * isLastPage, since 0 is below pageSize, and leaves the list as it is.
     */
    private void loadingNextPage() {
        showDialog(context);
        Call<PointsHistoryResponse> call = requestAPI.fetchPointsHistory(pageNumber, pageSize, getCurrentTimeStamp(), "4.1.3", getDeviceID(), "android");
        call.enqueue(new Callback<PointsHistoryResponse>() {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response) {
                dismissDialog();
                // Cleared for an error status too, so a later scroll asks for the same page again.
                isLoading = false;
                // The outer catch swallows anything thrown while reading the body, for example a
                // null data object or list, which is why isLoading is cleared before this block.
                try {
                    if (response.isSuccessful()) {
                        PointsHistoryResponse pointsHistoryResponse = response.body();
                        if (pointsHistoryResponse != null) {
                            if (pointsHistoryResponse.getSuccess()) {
                                pageNumber++;
                                ArrayList<PointsList> pointsLists = (ArrayList<PointsList>) pointsHistoryResponse.getData().getList();
                                if (pointsLists.size() < pageSize)
                                    isLastPage = true;
                                else isLastPage = false;
                                for (PointsList scanItem : pointsLists) {
                                    adapter.add(scanItem);
                                }
                            }
                        }
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" + jObjError.toString());
                            log.LOGI("message " + jObjError.getString("message"));
                            showAlertDialog(jObjError.getString("message"));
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
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
                dismissDialog();
                // Cleared on a network failure as well, so the next scroll retries the same
                // pageNumber.
                isLoading = false;
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
