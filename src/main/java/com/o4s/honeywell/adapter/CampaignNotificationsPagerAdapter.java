/*
 * Supplies two pages to a ViewPager: a NotificationFragment at position 0 and a CampaignFragment
 * otherwise. Each new fragment gets the bundle last passed to setBundle as its arguments. Both
 * fragments share that same Bundle object.
 */
package com.o4s.honeywell.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.o4s.honeywell.fragment.CampaignFragment;
import com.o4s.honeywell.fragment.NotificationFragment;

public class CampaignNotificationsPagerAdapter extends FragmentPagerAdapter {
    private static final int NUM_ITEMS = 2;
    private Bundle mBundle;

    public CampaignNotificationsPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Fragment fragment = new NotificationFragment();
                if (mBundle != null)
                    fragment.setArguments(mBundle);
                return fragment;
            case 1:
            // Position 1, and any other position, including an out-of-range one, falls through to
            // the campaign page.
            default:
                Fragment campaignFragment = new CampaignFragment();
                if (mBundle != null)
                    campaignFragment.setArguments(mBundle);
                return campaignFragment;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for pages its FragmentManager does not already hold,
     * so a bundle set later does not reach pages already created.
     */
    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
