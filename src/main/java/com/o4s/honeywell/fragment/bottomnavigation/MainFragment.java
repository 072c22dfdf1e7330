/*
 * Four tab views switch a single child container. Each click calls selectTab with a tag, which
 * recolours all four tabs first, then builds the matching screen only if the child FragmentManager
 * has nothing under that tag. onCreateView must find the tab views before its first selectTab
 * call, because setSelected reads them.
 */
package com.o4s.honeywell.fragment.bottomnavigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.fragment.drawerfragment.HomeFragment;
import com.o4s.honeywell.fragment.drawerfragment.RewardsFragment;
import com.o4s.honeywell.fragment.drawerfragment.ScanHistoryFragment;
import com.o4s.commons.uiutils.DTextView;

/**
 * Home content of MainActivity: a bottom tab bar over a child container that holds one of the
 * Home, Scan, History and Rewards screens, each kept under its Constants.FRAG_TAG_* tag.
 */
public class MainFragment extends BaseFragment {

    /**
     * These fields are set in onCreateView and read by setTab, so they are null before the view
     * exists.
     */
    private DTextView tvTabHome;
    private DTextView tvTabScan;
    private DTextView tvTabHistory;
    private DTextView tvTabRewards;

    public MainFragment() {
        // Required empty public constructor
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        tvTabHome = view.findViewById(R.id.tvTabHome);
        tvTabScan = view.findViewById(R.id.tvTabScan);
        tvTabHistory = view.findViewById(R.id.tvTabHistory);
        tvTabRewards = view.findViewById(R.id.tvTabRewards);

        // Each tab hands selectTab the tag constant that names its screen.
        tvTabHome.setOnClickListener(v -> selectTab(Constants.FRAG_TAG_HOME));
        tvTabScan.setOnClickListener(v -> selectTab(Constants.FRAG_TAG_SCAN));
        tvTabHistory.setOnClickListener(v -> selectTab(Constants.FRAG_TAG_HISTORY));
        tvTabRewards.setOnClickListener(v -> selectTab(Constants.FRAG_TAG_REWARDS));

        // Selects Home on every view creation. If a Home fragment is already held under its tag,
        // only the colours change.
        selectTab(Constants.FRAG_TAG_HOME);
        return view;
    }

    /**
     * Puts the screen named by tag in the child container, unless it is already there, and marks
     * its tab as selected.
     */
    private void selectTab(String tag) {
        // Colours are set before the early return, so tapping the tab already showing still marks
        // it.
        setSelected(tag);
        FragmentManager fragmentManager = getChildFragmentManager();
        // Each replace below removes the container's earlier fragment, so a found tag means that
        // screen is already shown and is kept with its state.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        Fragment fragment;
        // Any tag other than Scan, History or Rewards, including Home, falls through to
        // HomeFragment.
        if (Constants.FRAG_TAG_SCAN.equals(tag)) {
            fragment = ScanFragment.newInstance();
        } else if (Constants.FRAG_TAG_HISTORY.equals(tag)) {
            fragment = ScanHistoryFragment.newInstance();
        } else if (Constants.FRAG_TAG_REWARDS.equals(tag)) {
            fragment = RewardsFragment.newInstance();
        } else {
            fragment = HomeFragment.newInstance();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag is stored with the fragment so the findFragmentByTag check above can find it
        // next time.
        fragmentTransaction.replace(R.id.frameMainContainer, fragment, tag);
        fragmentTransaction.commit();
    }

    private void setSelected(String tag) {
        // Each tab compares only against its own constant, so for any of the four known tags
        // exactly one tab is marked.
        setTab(tvTabHome, Constants.FRAG_TAG_HOME.equals(tag));
        setTab(tvTabScan, Constants.FRAG_TAG_SCAN.equals(tag));
        setTab(tvTabHistory, Constants.FRAG_TAG_HISTORY.equals(tag));
        setTab(tvTabRewards, Constants.FRAG_TAG_REWARDS.equals(tag));
    }

    private void setTab(DTextView tab, boolean selected) {
        // getContext needs the fragment attached. A selected tab gets colorPrimaryDark with white
        // text; the others get bgRed with whiteTransparent text.
        tab.setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimaryDark : R.color.bgRed));
        tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.whiteTransparent));
    }
}
