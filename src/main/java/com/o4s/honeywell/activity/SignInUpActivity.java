/*
 * Shows sign-in and sign-up as two tabs over one container. Choosing a tab swaps in a
 * MobileInputFragment built with "SignIn" or "Register" and highlights that tab's label. The
 * starting tab comes from the "set_label" intent extra. A "set_label" broadcast received while the
 * screen is open moves the highlight to the sign-up label. The receiver is registered in onCreate
 * and unregistered in onDestroy, so the two calls must stay paired. A hidden view opens
 * SelectEnvironmentDialogFragment on a long press.
 */
package com.o4s.honeywell.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.common.FirebaseUtility;
import com.o4s.honeywell.fragment.signinup.MobileInputFragment;
import com.o4s.honeywell.fragment.signinup.SelectEnvironmentDialogFragment;
import com.o4s.commons.uiutils.DTextView;

public class SignInUpActivity extends BaseActivity {
    String[] TABS;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.llTitle)
    ConstraintLayout llTitle;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.llBody)
    ConstraintLayout llBody;
    @BindView(R.id.tvSignIn)
    DTextView tvSignIn;
    @BindView(R.id.tvSignUp)
    DTextView tvSignUp;
    @BindView(R.id.llTabLayout)
    LinearLayout llTabLayout;
    @BindView(R.id.view_change_environment)
    View viewChangeEnv;
    private Context context;



    /**
     * Ignores the intent's contents. Any broadcast matching the filter highlights the sign-up
     * label but leaves the current fragment in place.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setSelected(tvSignUp);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_up);
        // pref is inherited from BaseActivity. Remote config values are copied into it before any
        // fragment is created below.
        FirebaseUtility.extractValuesFromRemoteConfig(this, FirebaseRemoteConfig.getInstance(), pref);
        // Must follow setContentView, because binding searches the window's views. Fields such as
        // viewChangeEnv are null until it runs.
        ButterKnife.bind(this);
        // Kept for the color lookups in setSelected.
        context = this;
        // While the view is GONE it receives no touches, so the long-click listener has effect
        // only once the view is made visible.
        viewChangeEnv.setVisibility(View.GONE);
        viewChangeEnv.setOnLongClickListener(v -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            SelectEnvironmentDialogFragment newFragment = new SelectEnvironmentDialogFragment();
            newFragment.show(fragmentManager, newFragment.getTag());
            // Returning false reports the long press as not consumed.
            return false;
        });

        // From API 33 on, a receiver registered at runtime must state whether it is exported; only
        // this app's sign-up form sends "set_label", so it is not. Older versions use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter("set_label"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter("set_label"));
        }
        if (getIntent() != null) {
            // Compared ignoring case: "signin" or "SignIn" opens the sign-in form, and any other
            // value opens the Register form.
            if (getIntent().getStringExtra("set_label").equalsIgnoreCase("SignIn")) {
                setSelected(tvSignIn);
                replaceFragment(MobileInputFragment.newInstance("SignIn"));
            } else {
                setSelected(tvSignUp);
                replaceFragment(MobileInputFragment.newInstance("Register"));
            }
        }
    }

    /**
     * replace removes whatever fragment the container holds. The transaction is not added to the
     * back stack, so Back leaves the activity instead of returning to the previous tab. commit
     * applies the change asynchronously.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.imgBack, R.id.tvSignIn, R.id.tvSignUp})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view. Only the three ids in @OnClick are wired to
        // this method.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.tvSignIn:
                setSelected(tvSignIn);
                replaceFragment(MobileInputFragment.newInstance("SignIn"));
                break;
            case R.id.tvSignUp:
                setSelected(tvSignUp);
                replaceFragment(MobileInputFragment.newInstance("Register"));
                break;
            default:
                break;
        }
    }

    /**
     * Resets both labels to size 23 in the transparent white, then sets the chosen one to 30 in
     * white. This leaves exactly one label highlighted, and the order matters because the reset
     * would otherwise undo the highlight.
     */
    private void setSelected(DTextView dTextView) {
        int color = ContextCompat.getColor(context, R.color.whiteTransparent);
        tvSignIn.setTextSize(23);
        tvSignIn.setTextColor(color);

        tvSignUp.setTextSize(23);
        tvSignUp.setTextColor(color);

        color = ContextCompat.getColor(context, R.color.white);
        dTextView.setTextSize(30);
        dTextView.setTextColor(color);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it the receiver would stay registered
        // after the activity is destroyed.
        unregisterReceiver(receiver);
    }

}
