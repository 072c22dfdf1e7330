/*
 * Hosts two pages in a ViewPager, the notification list at position 0 and campaigns at position 1,
 * with two text tabs above them. Clicking a tab switches pages, and every page change restyles
 * both tabs so the selected one is white with black text and the other is grey. The incoming
 * arguments choose the starting page and are then passed on whole to the pager adapter.
 */
package com.o4s.honeywell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.CampaignNotificationsPagerAdapter;
import com.o4s.honeywell.databinding.FragmentCampaignNotificationBinding;

public class CampaignNotificationFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private FragmentCampaignNotificationBinding mCampaignNotificationBinding;
    private CampaignNotificationsPagerAdapter mCampaignNotificationsPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCampaignNotificationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_campaign_notification, container, false);

        // With this behaviour only the page on screen is resumed; the other page's fragment is
        // held at most at the started state.
        mCampaignNotificationsPagerAdapter = new CampaignNotificationsPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mCampaignNotificationBinding.vpCampaignNotifications.setAdapter(mCampaignNotificationsPagerAdapter);

        // Registered before extractDataFromArguments, so a starting page chosen from the arguments
        // also runs onPageSelected and restyles the tabs.
        mCampaignNotificationBinding.vpCampaignNotifications.addOnPageChangeListener(this);

        mCampaignNotificationBinding.tvCampaign.setOnClickListener(this);
        mCampaignNotificationBinding.tvNotification.setOnClickListener(this);

        extractDataFromArguments();

        return mCampaignNotificationBinding.getRoot();
    }

    private void extractDataFromArguments() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            String deeplink = bundle.getString("deeplink");
            // A deeplink containing "update" opens the notification page. Any other deeplink, or
            // none in a present bundle, opens campaigns. With no bundle at all, no page is set
            // here and the pager stays at its first page.
            if (deeplink != null && deeplink.contains("update")) {
                mCampaignNotificationBinding.vpCampaignNotifications.setCurrentItem(0);
            } else
                mCampaignNotificationBinding.vpCampaignNotifications.setCurrentItem(1);

            // The bundle reaches the adapter only after the starting page is chosen, and only when
            // arguments exist.
            mCampaignNotificationsPagerAdapter.setBundle(bundle);
        }
    }

    @Override
    public void onClick(View view) {
        // Positions are fixed: the campaign tab maps to page 1 and the notification tab to page 0,
        // matching onPageSelected and the deeplink rule.
        switch (view.getId()) {
            case R.id.tv_campaign:
                mCampaignNotificationBinding.vpCampaignNotifications.setCurrentItem(1, true);
                break;
            case R.id.tv_notification:
                mCampaignNotificationBinding.vpCampaignNotifications.setCurrentItem(0, true);
                break;
        }
    }

    /**
     * Required by the listener interface; the tab styling depends only on which page is selected,
     * not on scroll progress.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 1 is styled as the notification page.
        if (position == 1) {
            mCampaignNotificationBinding.rlCampaign.setBackground(getResources().getDrawable(R.drawable.drawable_button_white_round_corner));
            mCampaignNotificationBinding.tvCampaign.setTextColor(getResources().getColor(R.color.black));
            mCampaignNotificationBinding.tvNotification.setTextColor(getResources().getColor(R.color.notification_lightGrayBlue));
            mCampaignNotificationBinding.rlNotification.setBackground(getResources().getDrawable(R.drawable.drawable_button_grey_round_corner));
        } else {
            mCampaignNotificationBinding.rlNotification.setBackground(getResources().getDrawable(R.drawable.drawable_button_white_round_corner));
            mCampaignNotificationBinding.tvNotification.setTextColor(getResources().getColor(R.color.black));
            mCampaignNotificationBinding.tvCampaign.setTextColor(getResources().getColor(R.color.notification_lightGrayBlue));
            mCampaignNotificationBinding.rlCampaign.setBackground(getResources().getDrawable(R.drawable.drawable_button_grey_round_corner));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
