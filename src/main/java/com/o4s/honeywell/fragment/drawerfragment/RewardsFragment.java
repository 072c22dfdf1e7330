/*
 * Hosts the rewards section as tabs whose content is a child fragment placed in frameContainer.
 * When the view is created, the trade partner preference picks the tabs: trade partners see only
 * Fulfillment History, while others see Rewards and Claim History and start on Rewards. Each tab
 * click restyles the labels through setSelected and swaps in a fresh child fragment with
 * replaceFragment.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.fragment.rewards.ClaimsFragment;
import com.o4s.honeywell.fragment.rewards.RewardsFulfilledListFragment;
import com.o4s.honeywell.fragment.rewards.RewardsListFragment;
import com.o4s.commons.uiutils.DTextView;

public class RewardsFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.tvRewards)
    DTextView tvRewards;
    @BindView(R.id.tvClaims)
    DTextView tvClaims;
    @BindView(R.id.tvFulfilled)
    DTextView tvFulfilled;
    @BindView(R.id.llTabLayout)
    LinearLayout llTabLayout;
    @BindView(R.id.llTitle)
    ConstraintLayout llTitle;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.frameContainer)
    FrameLayout frameContainer;
    @BindView(R.id.llBody)
    ConstraintLayout llBody;

    Unbinder unbinder;

    private Context context;

    /**
     * Read from preferences in onCreateView, defaulting to false when the key is absent.
     */
    private boolean isTrader = false;

    public RewardsFragment() {
        // Required empty public constructor
    }


    public static RewardsFragment newInstance() {
        return new RewardsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reward, container, false);
        unbinder = ButterKnife.bind(this, view);

        context = getContext();

        context.sendBroadcast(new Intent("off_logout"));

        isTrader = pref.getBoolean(Constants.IS_TRADE_PARTNER,false);

        // The hidden tabs use GONE, so the visible labels take up the freed space in the tab row.
        if(isTrader){
            tvRewards.setVisibility(View.GONE);
            tvClaims.setVisibility(View.GONE);
            tvFulfilled.setVisibility(View.VISIBLE);

            setSelected(tvFulfilled,"Fulfillment History");
            replaceFragment(RewardsFulfilledListFragment.newInstance());
        }else{
            tvRewards.setVisibility(View.VISIBLE);
            tvClaims.setVisibility(View.VISIBLE);
            tvFulfilled.setVisibility(View.GONE);

            setSelected(tvRewards,"Rewards");
            replaceFragment(RewardsListFragment.newInstance());
        }

        return view;
    }

    /**
     * The child fragment manager ties the tab content to this fragment's lifecycle. replace
     * removes the previous tab fragment, and nothing is added to the back stack, so Back does not
     * step through earlier tabs.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameContainer, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    /**
     * Resets all three labels to size 20 in the faded colour, then enlarges the chosen one to 25
     * in solid white and sets the header title, so exactly one tab looks active.
     */
    private void setSelected(DTextView textView,String title){
        tvTitle.setText(title);

        int color = ContextCompat.getColor(context, R.color.whiteTransparent);
        tvRewards.setTextSize(20);
        tvRewards.setTextColor(color);

        tvClaims.setTextSize(20);
        tvClaims.setTextColor(color);

        tvFulfilled.setTextSize(20);
        tvFulfilled.setTextColor(color);

        color = ContextCompat.getColor(context, R.color.white);
        textView.setTextSize(25);
        textView.setTextColor(color);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound labels are null, so setSelected must not run again.
        unbinder.unbind();
    }


    @OnClick({R.id.tvRewards, R.id.tvClaims, R.id.tvFulfilled})
    public void onViewClicked(View view) {
        // Each click builds a new fragment instance, so returning to a tab reloads it instead of
        // restoring its earlier state.
        switch (view.getId()) {
            case R.id.tvRewards:
                setSelected(tvRewards,"Rewards");
                replaceFragment(RewardsListFragment.newInstance());
                break;
            case R.id.tvClaims:
                setSelected(tvClaims,"Claim History");
                replaceFragment(ClaimsFragment.newInstance());
                break;
            case R.id.tvFulfilled:
                setSelected(tvFulfilled,"Fulfillment History");
                replaceFragment(RewardsFulfilledListFragment.newInstance());
                break;
        }
    }
}
