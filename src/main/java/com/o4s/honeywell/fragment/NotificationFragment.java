/*
 * Shows a paged, scrollable list of notifications from NotificationFragmentViewModel and opens an
 * item's link when it is tapped. It reads an optional notification id and marks it read, builds
 * the RecyclerView with that id highlighted, requests page 0, and then observes the list, an
 * empty-page flag, errors and a progress flag. The scroll listener and the observers share
 * mLoading and mPageNumber, which together gate next-page requests and let a failed page be asked
 * for again.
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
import com.o4s.honeywell.adapter.NotificationAdapter;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.databinding.FragmentNotificationBinding;
import com.o4s.honeywell.fragment.viewmodels.NotificationFragmentViewModel;
import com.o4s.honeywell.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements ItemClickListener {

    private FragmentNotificationBinding mFragmentNotificationBinding;
    private NotificationAdapter mNotificationAdapter;
    /**
     * Initially the same list object the adapter is built with. It is replaced by each observed
     * list and then used only by the empty check.
     */
    private List<com.o4s.honeywell.model.notifications.List> mNotificationData = new ArrayList<>();
    private NotificationFragmentViewModel mNotificationFragmentViewModel;

    private String mNotificationId;
    private int mVisibleItemsCount, mPastVisibleItems;
    /**
     * Starts true so the first qualifying scroll may ask for page 1. Each non-empty page or error
     * sets it true again, while an empty page leaves it false and stops further requests.
     */
    private boolean mLoading = true;
    /**
     * mPageNumber is the last page requested. mPageSize is compared with scroll positions only and
     * is not sent to the view model.
     */
    private int mPageNumber = 0, mPageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentNotificationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);

        // Created before extractDataFromArguments because that method calls markAsRead on it.
        mNotificationFragmentViewModel = new ViewModelProvider(this).get(NotificationFragmentViewModel.class);

        // Must precede initAdapter, which reads mNotificationId to tell the adapter which item is
        // read.
        extractDataFromArguments();
        initAdapter();
        // Page numbering starts at 0; every later page is requested only from the scroll listener.
        mNotificationFragmentViewModel.fetchNotificationData(mPageNumber);

        mNotificationFragmentViewModel.getNotifications().observe(getViewLifecycleOwner(), notifications -> {
            // The field is replaced, not appended to, so the empty check below sees exactly the
            // last emitted list.
            this.mNotificationData = notifications;
            mNotificationAdapter.setNotifications(notifications);
        });

        mNotificationFragmentViewModel.getIsEmptyData().observe(getViewLifecycleOwner(), isEmpty -> {
            // A page has arrived, so scrolling may fetch the next one; an empty page ends the paging.
            mLoading = !isEmpty;
            // The empty message shows only when the page is empty and no rows are held; an empty
            // later page keeps the list visible.
            if (isEmpty && mNotificationData.isEmpty()) {
                mFragmentNotificationBinding.tvNotificationEmpty.setVisibility(View.VISIBLE);
                mFragmentNotificationBinding.rvNotification.setVisibility(View.GONE);
            } else {
                mFragmentNotificationBinding.tvNotificationEmpty.setVisibility(View.GONE);
                mFragmentNotificationBinding.rvNotification.setVisibility(View.VISIBLE);
            }
        });

        mNotificationFragmentViewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> {
            // A next page that failed is asked for again by a later scroll.
            if (!mLoading) {
                mLoading = true;
                mPageNumber--;
            }
            showAlertDialog(message);
        });
        // The progress dialog from BaseFragment is shown or dismissed to match the view model's
        // flag.
        mNotificationFragmentViewModel.getShouldShowProgressIndicator().observe(getViewLifecycleOwner(), shouldShow -> {
            if (!shouldShow) {
                dismissDialog();
            } else {
                showDialog(getContext());
            }
        });

        return mFragmentNotificationBinding.getRoot();
    }

    private void extractDataFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only a non-null id is stored and marked read; otherwise mNotificationId stays null
            // and the adapter gets no read id.
            if (bundle.getString("notificationId") != null) {
                mNotificationId = bundle.getString("notificationId");
                mNotificationFragmentViewModel.markAsRead(mNotificationId);
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mFragmentNotificationBinding.rvNotification.setLayoutManager(linearLayoutManager);

        mNotificationAdapter = new NotificationAdapter(getContext(), mNotificationData, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mFragmentNotificationBinding.rvNotification.getContext(),
                linearLayoutManager.getOrientation());
        mFragmentNotificationBinding.rvNotification.addItemDecoration(dividerItemDecoration);
        mFragmentNotificationBinding.rvNotification.setAdapter(mNotificationAdapter);

        if (mNotificationId != null)
            mNotificationAdapter.setReadNotificationId(mNotificationId);

        mFragmentNotificationBinding.rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, where dy is positive as the content moves up.
                if (dy > 0) //check for scroll down
                {
                    mVisibleItemsCount = linearLayoutManager.getChildCount();
                    mPastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (mLoading) {
                        // The sum is the position just past the last visible row, for example
                        // first visible 14 with 6 children gives 20, which meets mPageSize. It is
                        // compared with the fixed page size rather than with the number of items
                        // held.
                        if ((mVisibleItemsCount + mPastVisibleItems) >= mPageSize) {
                            // Cleared before fetching, so repeated scroll callbacks during the
                            // same gesture do not request the page twice; set again once it arrives.
                            mLoading = false;
                            mPageNumber++;
                            mNotificationFragmentViewModel.fetchNotificationData(mPageNumber);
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
