/*
 * Shows a paged, scrollable list of campaign items from CampaignFragmentViewModel and opens an
 * item's link with an ACTION_VIEW intent when it is tapped. onCreateView reads an optional
 * notification id, marks it read and highlights it, builds the list, asks for page 0, and then
 * observes the view model for the item list, an empty-page flag, errors and a progress flag. The
 * scroll listener and those observers share mLoading and mPageNumber. The listener spends mLoading
 * to request the next page, the empty-page observer gives it back, and the error observer rolls
 * the page number back.
 */
package com.o4s.honeywell.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.CampaignAdapter;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.databinding.FragmentCampaignBinding;
import com.o4s.honeywell.fragment.viewmodels.CampaignFragmentViewModel;
import com.o4s.honeywell.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CampaignFragment extends BaseFragment implements ItemClickListener {

    private FragmentCampaignBinding mFragmentCampaignBinding;
    private CampaignAdapter mCampaignAdapter;
    /**
     * Starts as the empty list the adapter is built with. Each observed emission replaces it, and
     * after that it is read only to decide whether the empty message may show.
     */
    private List<com.o4s.honeywell.model.notifications.List> mCampaignData = new ArrayList<>();
    private CampaignFragmentViewModel mCampaignFragmentViewModel;

    private String mNotificationId;
    private int mVisibleItemsCount, mPastVisibleItems;
    /**
     * True while a further page may be requested. It is false from the moment the listener sends a
     * request until the view model reports a non-empty page or an error, and it stays false after
     * an empty page.
     */
    private boolean mLoading = true;
    /**
     * mPageNumber is the last page requested, starting at 0. mPageSize is only a scroll threshold
     * in item positions and is never passed to the view model.
     */
    private int mPageNumber = 0, mPageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentCampaignBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_campaign, container, false);

        // The view model must exist before extractDataFromArguments, which calls markAsRead on it.
        mCampaignFragmentViewModel = new ViewModelProvider(this).get(CampaignFragmentViewModel.class);

        // Runs before initAdapter so that mNotificationId is already set when the adapter is told
        // which item to show as read.
        extractDataFromArguments();
        initAdapter();
        mCampaignFragmentViewModel.fetchCampaignData(mPageNumber);

        mCampaignFragmentViewModel.getNotifications().observe(getViewLifecycleOwner(), campaigns -> {
            this.mCampaignData = campaigns;
            mCampaignAdapter.setCampaigns(campaigns);
        });

        mCampaignFragmentViewModel.getIsEmptyData().observe(getViewLifecycleOwner(), isEmpty -> {
            // A page has arrived, so scrolling may fetch the next one; an empty page ends the paging.
            mLoading = !isEmpty;
            // The empty message appears only when this page is empty and the last list received is
            // empty too, so an empty later page keeps the existing rows on screen.
            if (isEmpty && mCampaignData.isEmpty()) {
                mFragmentCampaignBinding.rvCampaign.setVisibility(View.GONE);
                mFragmentCampaignBinding.tvCampaignEmpty.setVisibility(View.VISIBLE);
            } else {
                mFragmentCampaignBinding.rvCampaign.setVisibility(View.VISIBLE);
                mFragmentCampaignBinding.tvCampaignEmpty.setVisibility(View.GONE);
            }
        });

        mCampaignFragmentViewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> {
            // A next page that failed is asked for again by a later scroll.
            if (!mLoading) {
                mLoading = true;
                mPageNumber--;
            }
            showAlertDialog(message);
        });

        // showDialog and dismissDialog come from BaseFragment and follow the view model's flag
        // directly.
        mCampaignFragmentViewModel.getShouldShowProgressIndicator().observe(getViewLifecycleOwner(), shouldShow -> {
            if (!shouldShow) {
                dismissDialog();
            } else {
                showDialog(getContext());
            }
        });

        return mFragmentCampaignBinding.getRoot();
    }

    private void extractDataFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("notificationId") != null) {
                mNotificationId = bundle.getString("notificationId");
                mCampaignFragmentViewModel.markAsRead(mNotificationId);
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mFragmentCampaignBinding.rvCampaign.setLayoutManager(linearLayoutManager);

        mCampaignAdapter = new CampaignAdapter(getContext(), mCampaignData, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mFragmentCampaignBinding.rvCampaign.getContext(),
                linearLayoutManager.getOrientation());
        mFragmentCampaignBinding.rvCampaign.addItemDecoration(dividerItemDecoration);
        mFragmentCampaignBinding.rvCampaign.setAdapter(mCampaignAdapter);

        if (mNotificationId != null)
            mCampaignAdapter.setReadNotificationId(mNotificationId);

        mFragmentCampaignBinding.rvCampaign.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    mVisibleItemsCount = linearLayoutManager.getChildCount();
                    mPastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (mLoading) {
                        // The sum is the position just past the last visible row. For example, 7
                        // children on screen with the first at position 13 gives 7 + 13 = 20,
                        // which meets the threshold of 20 and requests page 1.
                        if ((mVisibleItemsCount + mPastVisibleItems) >= mPageSize) {
                            mLoading = false;
                            mPageNumber++;
                            mCampaignFragmentViewModel.fetchCampaignData(mPageNumber);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void itemClicked(String deepLink, int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                (deepLink.startsWith("http://") || deepLink.startsWith("https://")) ? Uri.parse(deepLink)
                        : Uri.parse("http://" + deepLink));
        startActivity(intent);
    }

}
