/*
 * Main hub screen: a left drawer of menu rows around one fragment container, with a toolbar bell
 * for campaign notifications. onCreate resolves a pending dynamic link, or sends a user who is not
 * logged in to sign-in; it also starts the barcode scanner asynchronously, fetches schemes to show
 * or hide two drawer entries, and labels the drawer by the stored user type. Drawer rows go
 * through onViewClicked, which styles the row with setSelection and swaps the container's content
 * with fragmentChanger. Broadcast receivers live from onCreate to onDestroy, and the EventBus
 * subscription from onStart to onStop. Between them they swap the bell with the logged-in row and
 * open screens from outside events.
 */
package com.o4s.honeywell.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeReader;
import com.o4s.actions.Actions;
import com.o4s.commons.AppPreferences;
import com.o4s.genetronrewards.data.AllSchemesResponse;
import com.o4s.genetronrewards.data.SchemesData;
import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.FirebaseUtility;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.fragment.CampaignNotificationFragment;
import com.o4s.honeywell.fragment.bottomnavigation.MainFragment;
import com.o4s.honeywell.fragment.drawerfragment.AuthorizedDistFragment;
import com.o4s.honeywell.fragment.drawerfragment.ProductInfoFragment;
import com.o4s.honeywell.fragment.drawerfragment.ProfileFragment;
import com.o4s.honeywell.fragment.drawerfragment.RewardFulfilledFragment;
import com.o4s.honeywell.fragment.drawerfragment.RewardsFragment;
import com.o4s.honeywell.fragment.drawerfragment.ScanHistoryFragment;
import com.o4s.honeywell.fragment.drawerfragment.SupportFragment;
import com.o4s.honeywell.listener.AlertDialogClickListener;
import com.o4s.honeywell.model.NotificationMessageEvent;
import com.o4s.honeywell.model.NotificationReceivedEvent;
import com.o4s.honeywell.model.RegisterUserResponse;
import com.o4s.honeywell.model.subscription.SubscribeBody;
import com.o4s.honeywell.model.subscription.SubscribeResponse;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Activity is implemented for the Main hub of the application.
 * It holds the navigation drawer and the fragment container.
 */
public class MainActivity extends BaseActivity implements AlertDialogClickListener {

    /**
     * Only the START drawer is ever opened or closed; every open, close and isDrawerOpen call here
     * passes Gravity.START.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Bell icon. Its image switches between the unread and read drawables, and its visibility is
     * always set opposite to llLoggedIn.
     */
    @BindView(R.id.ivNotifications)
    ImageView ivNotification;
    /**
     * Container that each fragment transaction here replaces into, and that onActivityResult reads
     * its current fragment from.
     */
    @BindView(R.id.contain_main)
    RelativeLayout containMain;
    @BindView(R.id.toolbarTitle)
    ImageView toolbarTitle;
    @BindView(R.id.nav_view)
    NavigationView navView;
    /**
     * Each drawer entry is a triple of row layout, icon and label, passed together to setSelection
     * and reset together by setUnSelected.
     */
    @BindView(R.id.tvProfile)
    DTextView tvProfile;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.tvByApplications)
    DTextView tvByApplications;
    @BindView(R.id.ivByApplications)
    ImageView ivByApplications;
    @BindView(R.id.llByApplications)
    LinearLayout llByApplications;
    @BindView(R.id.tvRewardFulfillment)
    DTextView tvRewardFulfillment;
    @BindView(R.id.ivRewardFulfillment)
    ImageView ivRewardFulfillment;
    @BindView(R.id.llRewardFulfillment)
    LinearLayout llRewardFulfillment;
    @BindView(R.id.tvScanHistory)
    DTextView tvScanHistory;
    @BindView(R.id.ivScanHistory)
    ImageView ivScanHistory;
    @BindView(R.id.llScanHistory)
    LinearLayout llScanHistory;
    @BindView(R.id.tvAuthorizedDist)
    DTextView tvAuthorizedDist;
    @BindView(R.id.ivAuthorizedDist)
    ImageView ivAuthorizedDist;
    @BindView(R.id.llAuthorizedDist)
    LinearLayout llAuthorizedDist;
    @BindView(R.id.tvProductInfo)
    DTextView tvProductInfo;
    @BindView(R.id.ivProductInfo)
    ImageView ivProductInfo;
    @BindView(R.id.llProductInfo)
    LinearLayout llProductInfo;
    @BindView(R.id.tvRecentUpdates)
    DTextView tvRecentUpdates;
    @BindView(R.id.ivRecentUpdates)
    ImageView ivRecentUpdates;
    @BindView(R.id.llRecentUpdates)
    LinearLayout llRecentUpdates;
    @BindView(R.id.tvSupport)
    DTextView tvSupport;
    @BindView(R.id.ivSupport)
    ImageView ivSupport;
    @BindView(R.id.llSupport)
    LinearLayout llSupport;
    @BindView(R.id.tvEula)
    DTextView tvEula;
    @BindView(R.id.ivEula)
    ImageView ivEula;
    @BindView(R.id.llEula)
    LinearLayout llEula;
    /**
     * Label filled in onCreate from the stored login type; its color is switched by the toolbar
     * styling methods.
     */
    @BindView(R.id.txtUserType)
    DTextView txtUserType;
    @BindView(R.id.tvLoggedIn)
    DTextView tvLoggedIn;
    @BindView(R.id.llNavHeader)
    LinearLayout llNavHeader;
    @BindView(R.id.ivSideMenu)
    ImageView ivSideMenu;
    @BindView(R.id.llHome)
    LinearLayout llHome;
    /**
     * Logged-in row, shown in place of the bell and hidden when the bell shows.
     */
    @BindView(R.id.llLoggedIn)
    LinearLayout llLoggedIn;
    @BindView(R.id.menuLogout)
    ImageView menuLogout;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    DTextView tvHome;

    //Claim Reward Layout
    @BindView(R.id.ll_claims_approvals)
    LinearLayout llClaimsAndApprovals;
    /**
     * This scheme entry and the claims entry above are made visible only when callScheme's
     * response reports schemes.
     */
    @BindView(R.id.ll_scheme_details)
    ConstraintLayout llSchemeDetails;
    @BindView(R.id.tv_scheme_name)
    DTextView tvSchemeNameText;
    /**
     * Holds this activity once onCreate has run, for resources, toasts and intents in listeners.
     */
    private Context context;
    private final boolean mIsDropDownSelected = false;
    /**
     * Row backgrounds loaded in onCreate; drawer listeners and click handlers use them, so they
     * must be loaded before the drawer can close or a row can be clicked.
     */
    private Drawable selectedMenuBackground;
    private Drawable nonSelectedMenuBackground;
    private Drawable linkedInMenuBackground;
    /**
     * Both are resolved to R.color.white in onCreate, so a selected row differs from the others
     * only by its background drawable.
     */
    private int nonSelectedColor, selectedColor;
    /**
     * Counts back presses for the double-press exit; reset to 0 by a drawer close, by an exit, or
     * 3 seconds after a first press.
     */
    private int backPressCounter = 0;
    /**
     * Second preferences store; IS_TRADE_PARTNER is written both here and to pref.
     */
    private AppPreferences mAppPreferences;
    private final boolean mIsVisible = false;
    /**
     * Static so getBarcodeObject can hand it out without a reference to this activity; null until
     * the scanner callback assigns it and again after onDestroy.
     */
    private static BarcodeReader barcodeReader;
    /**
     * Kept only so onDestroy can close the scanner connection.
     */
    private AidcManager manager;

    /**
     * Handles "off_logout": shows the logged-in row and hides the bell with INVISIBLE, so the
     * toolbar layout keeps the bell's space.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            llLoggedIn.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Handles "show_logout": the reverse of the receiver above, hiding the logged-in row and
     * showing the bell.
     */
    private final BroadcastReceiver receiverHome = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            llLoggedIn.setVisibility(View.GONE);
            ivNotification.setVisibility(View.VISIBLE);
        }
    };

    /** Set when the rewards broadcast arrives after the state was saved; onStart opens the screen. */
    private boolean openRewardsOnStart;

    /**
     * Opens the rewards screen when the MoveToRewardsFullFilled broadcast arrives. While the
     * activity is stopped and its state saved, a fragment transaction would throw, so the screen
     * is opened when it starts again.
     */
    private final BroadcastReceiver receiverRewardFulfillment = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getSupportFragmentManager().isStateSaved())
                openRewardsOnStart = true;
            else
                fragmentChanger(RewardsFragment.newInstance());
        }
    };

    /*
     * Method to get the barcode object to perform action
     * */
    public static BarcodeReader getBarcodeObject() {
        // Can return null before the scanner callback in onCreate has run or after onDestroy, so
        // callers must check it.
        return barcodeReader;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before the transaction so a later start does not open the rewards
        // screen a second time.
        if (openRewardsOnStart) {
            openRewardsOnStart = false;
            fragmentChanger(RewardsFragment.newInstance());
        }
        // Register for notification events
        EventBus.getDefault().register(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // handleDeepLink runs before the layout is set. When it finishes the activity, finish()
        // only schedules the close, so the rest of onCreate still runs.
        super.onCreate(savedInstanceState);
        handleDeepLink();
        // Connecting to the scanner service is asynchronous. manager and barcodeReader stay unset
        // until onCreated runs, which may be after onCreate returns.
        AidcManager.create(this, new AidcManager.CreatedCallback() {

            @Override
            public void onCreated(final AidcManager aidcManager) {
                manager = aidcManager;
                try {
                    barcodeReader = aidcManager.createBarcodeReader();
                    if (barcodeReader != null) {
                        // Scanner properties are gathered by key into one map and applied in a
                        // single setProperties call.
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("TRIG_SCAN_MODE", "continuous");
                        properties.put("DEC_QR_ENABLED", true);
                        properties.put("DEC_WINDOW_MODE", true);
                        properties.put("DPR_LAUNCH_BROWSER", false);
                        properties.put("continuous", true);
                        //setting the property values
                        barcodeReader.setProperties(properties);
                    }
                } catch (Exception e) {

                }
            }
        });

        // The layout must be set before ButterKnife.bind, which fills every @BindView field; no
        // bound view may be touched above this point.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;

        drawerLayout.setScrimColor(Color.parseColor("#15000000"));
        // Menu items of the NavigationView only close the drawer; navigation itself comes from the
        // @OnClick bindings on the custom rows.
        navView.setNavigationItemSelectedListener(item -> {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            return true;
        });

        // Asynchronous; the two scheme entries keep their layout visibility until the response
        // arrives.
        callScheme();

        createNotificationChannel();


        selectedMenuBackground = getResources().getDrawable(R.drawable.selected_menu_background);
        nonSelectedMenuBackground = getResources().getDrawable(R.drawable.menu_background);
        linkedInMenuBackground = getResources().getDrawable(R.drawable.linked_in_background);
        selectedColor = ContextCompat.getColor(context, R.color.white);
        nonSelectedColor = ContextCompat.getColor(context, R.color.white);
        // Raises the drawer above the content so it draws on top of the toolbar and container.
        drawerLayout.setDrawerElevation(100);
        drawerLayout.setFadingEdgeLength(0);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Runs on every slide frame. The preference under Constants.DashboardBackground
                // holds a drawable resource id, with R.drawable.bg_hearder when none is stored.
                llNavHeader.setBackground(context.getResources().getDrawable(pref.getInt(Constants.DashboardBackground, R.drawable.bg_hearder)));
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Each close of the drawer clears the highlighted row, so the highlight only lasts
                // while the drawer is shown.
                setUnSelected();

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The container always starts with MainFragment, also when the activity is recreated; this
        // replaces any fragment the system restored.
        fragmentChanger(MainFragment.newInstance());
        mAppPreferences = new AppPreferences(this);
        // The stored login JSON is parsed and its type compared with underscores turned to spaces,
        // ignoring case; for example, "trade_partner" becomes "trade partner" before it is checked
        // against the two constants.
        String login_json = pref.getString("user_login_response");
        if (login_json != null) {
            RegisterUserResponse.User userResponse = Utility.getUserResponse(login_json);
            if (userResponse != null) {
                String result = userResponse.getType().replace("_", " ");
                // Both known types hide the reward fulfilment row and differ only in the label and
                // the IS_TRADE_PARTNER value. Any other type writes no flag and leaves the row
                // visible.
                if (result.equalsIgnoreCase(Constants.TRADE_PARTNER)) {
                    txtUserType.setText(Constants.TRADE_PARTNER);
                    llRewardFulfillment.setVisibility(View.GONE);
                    mAppPreferences.putBoolean(Constants.IS_TRADE_PARTNER, true);
                    pref.putBoolean(Constants.IS_TRADE_PARTNER, true);
                } else if (result.equalsIgnoreCase(Constants.CONTRACTOR)) {
                    txtUserType.setText(Constants.CONTRACTOR);
                    llRewardFulfillment.setVisibility(View.GONE);
                    mAppPreferences.putBoolean(Constants.IS_TRADE_PARTNER, false);
                    pref.putBoolean(Constants.IS_TRADE_PARTNER, false);
                }
            }
        }
        // Registered only after binding, because the receivers change bound views; they are
        // unregistered in onDestroy.
        registerReceivers();
        ivMenu.setOnClickListener(v -> openDrawer());
        // Tapping the bell marks it read, opens the campaign notification list and swaps the bell
        // for the logged-in row.
        ivNotification.setOnClickListener(v -> {
            ivNotification.setImageResource(R.drawable.ic_notif_read_new);
            fragmentChanger(new CampaignNotificationFragment());
            hideNotificationIcon();
        });
        // This activity is passed as the dialog's listener, so a confirmed logout arrives in
        // onPositiveButtonClick.
        menuLogout.setOnClickListener(v -> Utility.showLogoutDialog(this, this));
        // Copies remote config values into pref for other screens to read.
        FirebaseUtility.extractValuesFromRemoteConfig(this, FirebaseRemoteConfig.getInstance(), pref);

        checkIfSubscriptionNeeded();
    }

    private void registerReceivers() {
        // From Android 13 on, an exported or not-exported flag is required when registering a
        // receiver for broadcasts that are not system broadcasts; these come only from this app,
        // so the receivers are not exported. Older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiverHome, new IntentFilter("show_logout"), RECEIVER_NOT_EXPORTED);
            registerReceiver(receiver, new IntentFilter("off_logout"), RECEIVER_NOT_EXPORTED);
            registerReceiver(receiverRewardFulfillment, new IntentFilter(Constants.MoveToRewardsFullFilled), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiverHome, new IntentFilter("show_logout"));
            registerReceiver(receiver, new IntentFilter("off_logout"));
            registerReceiver(receiverRewardFulfillment, new IntentFilter(Constants.MoveToRewardsFullFilled));
        }
    }

    private void handleDeepLink() {

        // Only a logged-in user has a dynamic link resolved; otherwise the user is sent to sign-in
        // and this activity finishes.
        if (pref.getBoolean(Constants.IS_LOGIN, false)) {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, pendingDynamicLinkData -> {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            if (deepLink != null) {
                                String path = deepLink.getPath();
                                Log.e("MainActivity", "DEEP LINK PATH IS " + path);
                                Set<String> queries = deepLink.getQueryParameterNames();
                                Log.e("MainActivity", "PARAMS " + queries.toString());
                                // Any link that resolves opens the rewards screen, whatever its
                                // path or query parameters.
                                startActivity(Actions.openGenetronRewards(this));
                                if (path != null && path.equalsIgnoreCase("/app/scheme")) {
                                    ArrayList<String> list = new ArrayList<>(queries);
                                }


                            }
                        }

                    })
                    .addOnFailureListener(this, e -> Log.w("MainActivity", "getDynamicLink:onFailure", e));
        } else {
            // The "set_label" extra tells the sign-in screen which mode to open in; finish() keeps
            // this activity out of the back stack.
            Toast.makeText(this, "PLEASE REGISTER FIRST!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MainActivity.this, SignInUpActivity.class);
            intent.putExtra("set_label", "SignIn");
            startActivity(intent);
            finish();
        }
    }

    private void callScheme() {
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // changed directly.
        requestAPI.getAllSchemes().enqueue(new Callback<AllSchemesResponse>() {
            @Override
            public void onResponse(@NotNull Call<AllSchemesResponse> call, @NotNull Response<AllSchemesResponse> response) {
                // A failed status, an empty body or a network failure leaves both entries in their
                // layout state.
                if (response.isSuccessful() && response.body() != null) {
                    SchemesData data = response.body().getData();
                    // getHasSchemes is a Boolean, and null counts as no schemes: null or false
                    // hides both entries, only true shows them.
                    if (data.getHasSchemes() != null && data.getHasSchemes()) {
                        llSchemeDetails.setVisibility(View.VISIBLE);
                        llClaimsAndApprovals.setVisibility(View.VISIBLE);
                        // The label is replaced only by a non-empty name; otherwise the row keeps
                        // its layout text.
                        if (data.getSideNavName() != null && !data.getSideNavName().isEmpty()) {
                            tvSchemeNameText.setText(data.getSideNavName());
                        }
                    } else {
                        llSchemeDetails.setVisibility(View.GONE);
                        llClaimsAndApprovals.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<AllSchemesResponse> call, @NotNull Throwable t) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the fragment now in the container. requireNonNull throws a
        // NullPointerException if the container holds no fragment.
        Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.contain_main)).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * A subscribed user's preferences are cleared once the unsubscribe call has answered or
     * failed, so the request still carries the session's tokens.
     */
    private void logout() {
        // The sign-in screen opens right away in both branches; for a subscribed user, the
        // preferences are cleared later, from the unsubscribe callback.
        if (pref.getBoolean("isSubscribed", false))
            unsubscribeUser();
        else
            clearLogin();
        Intent intent = new Intent(context, SignInUpActivity.class);
        intent.putExtra("set_label", "SignIn");
        startActivity(intent);
        // finishAffinity closes every activity of this task, so back from sign-in cannot return
        // into the logged-in screens.
        finishAffinity();
    }

    private void clearLogin() {
        // Everything in pref is cleared, and then only the first-run flag is set again.
        pref.clear();
        pref.putBoolean(Constants.IS_FIRST, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNotificationBellIcon(NotificationReceivedEvent event) {
        // Only ever switches the bell to unread; it goes back to read when the user taps it.
        if (event.hasReceivedNotification()) {
            ivNotification.setImageResource(R.drawable.ic_notif_unread_black_new);
        }
    }

    /**
     * As a sticky subscriber, this also gets an event posted before register() in onStart. onPause
     * removes the event so it is handled once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void extractNotificationData(NotificationMessageEvent event) {
        if (event.getDeepLink() != null && event.getNotificationId() != null) {
            // The bell is hidden one second later through a main-thread Handler, while the screen
            // switch below commits at once.
            new Handler().postDelayed(this::hideNotificationIcon, 1000);
            moveToCampaignNotificationScreen(event.getNotificationId(), event.getDeepLink());
        }

    }

    /**
     * Does what fragmentChanger does but passes the notification id and deep link as arguments,
     * and it neither hides the keyboard nor closes the drawer.
     */
    private void moveToCampaignNotificationScreen(String notificationId, String deeplinkUrl) {
        Fragment fragment = new CampaignNotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("notificationId", notificationId);
        bundle.putString("deeplink", deeplinkUrl);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.contain_main, fragment);
        fragmentTransaction.commit();
    }

    public void hideNotificationIcon() {
        // isShown is false when the bell or any ancestor is not visible, so the call does nothing
        // once the bell is already hidden.
        if (ivNotification.isShown()) {
            ivNotification.setVisibility(View.INVISIBLE);
            llLoggedIn.setVisibility(View.VISIBLE);
        }
    }

    private void unsubscribeUser() {
        // The request turns off push subscription for this device and its stored messaging token.
        SubscribeBody body = new SubscribeBody();
        body.setDeviceId(getDeviceID());
        body.setSubscribe(false);
        body.setRegistrationToken(pref.getString(Constants.FIREBASE_MESSAGING_TOKEN));
        log.LOGI("Request: " + gsonUtils.toJson(body));
        requestAPI.changeSubscription(body).enqueue(new Callback<SubscribeResponse>() {
            @Override
            public void onResponse(@NotNull Call<SubscribeResponse> call, @NotNull Response<SubscribeResponse> response) {
                log.LOGI("HEADERS IN LOGOUT" + call.request().headers().toString());
                // The outcome is not checked: a response of any status and a failure both end by
                // clearing the login.
                clearLogin();
            }

            @Override
            public void onFailure(@NotNull Call<SubscribeResponse> call, @NotNull Throwable t) {
                t.printStackTrace();
                clearLogin();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each receiver registered in onCreate is unregistered here, keeping the pairs matched
        // over the activity's lifetime.
        unregisterReceiver(receiverRewardFulfillment);
        unregisterReceiver(receiver);
        unregisterReceiver(receiverHome);

        if (barcodeReader != null) {
            // close BarcodeReader to clean up resources.
            barcodeReader.close();
            // Clearing the static field makes getBarcodeObject return null once this activity is
            // gone.
            barcodeReader = null;
        }
        if (manager != null) {
            // close AidcManager to disconnect from the scanner service.
            // once closed, the object can no longer be used.
            manager.close();
        }
    }

    private void setUnSelected() {
        // Resets the rows except reward fulfilment and by-applications, which keep their style
        // until setSelection resets them; recent updates uses its own background.
        llHome.setBackground(nonSelectedMenuBackground);
        llProfile.setBackground(nonSelectedMenuBackground);
        llScanHistory.setBackground(nonSelectedMenuBackground);
        llAuthorizedDist.setBackground(nonSelectedMenuBackground);
        llProductInfo.setBackground(nonSelectedMenuBackground);
        llRecentUpdates.setBackground(linkedInMenuBackground);
        llSupport.setBackground(nonSelectedMenuBackground);
        llEula.setBackground(nonSelectedMenuBackground);

        ivHome.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivProfile.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivScanHistory.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivAuthorizedDist.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivProductInfo.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivSupport.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivEula.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);

        tvHome.setTextColor(nonSelectedColor);
        tvProfile.setTextColor(nonSelectedColor);
        tvScanHistory.setTextColor(nonSelectedColor);
        tvAuthorizedDist.setTextColor(nonSelectedColor);
        tvProductInfo.setTextColor(nonSelectedColor);
        tvSupport.setTextColor(nonSelectedColor);
        tvEula.setTextColor(nonSelectedColor);
    }

    /**
     * replace() without addToBackStack drops the previous fragment, so back goes to
     * onBackPressed's exit logic. commit() throws an IllegalStateException once state is saved,
     * which is why the rewards receiver defers its call.
     */
    public void fragmentChanger(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.contain_main, fragment);
        fragmentTransaction.commit();
        hideKeyboard();
        closeDrawer();
    }

    private void openDrawer() {
        // The isDrawerOpen checks here and in closeDrawer skip a redundant animation request when
        // the drawer is already in the wanted state.
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    private void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Opens the address from a string resource in any app that can view it.
     */
    private void redirectToLinkedIn() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(getString(R.string.honeywell_linked_in_link)));
        // When no activity can handle the view intent, startActivity below throws
        // ActivityNotFoundException, which is caught and told to the user.
        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            intent.setData(Uri.parse(getString(R.string.honeywell_linked_in_link)));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with the drawer closed, the first press sets the counter to 1, shows the toast
        // and schedules a reset; a second press within 3 seconds reaches 2 and finishes. A press
        // that closes the drawer resets the counter to 0.
        backPressCounter++;
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            backPressCounter = 0;
        } else if (backPressCounter == 2) {
            backPressCounter = 0;
            finish();
        } else {
            Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show();
            // Each first press schedules its own reset three seconds later.
            new Handler().postDelayed(() -> backPressCounter = 0, 3000);
        }
    }

    /**
     * ButterKnife binds clicks for all twelve ids; llLogout has no field of its own, as it only
     * needs a click.
     */
    @OnClick({R.id.llAuthorizedDist, R.id.llEula, R.id.llHome, R.id.llLogout, R.id.llProductInfo, R.id.llProfile, R.id.llRecentUpdates, R.id.llRewardFulfillment, R.id.llScanHistory, R.id.llSupport, R.id.ll_claims_approvals, R.id.ll_scheme_details})
    public void onViewClicked(View view) {
        // Drawer rows highlight themselves and close the drawer; the claims and scheme entries
        // start other screens with neither.
        switch (view.getId()) {
            case R.id.llAuthorizedDist:
                setSelection(llAuthorizedDist, ivAuthorizedDist, tvAuthorizedDist);
                String url = getString(R.string.authorized_distributor_url);
                // The row's visible label becomes the screen title, and the address comes from a
                // string resource.
                fragmentChanger(AuthorizedDistFragment.newInstance(String.valueOf(tvAuthorizedDist.getText()), url));
                closeDrawer();
                break;
            case R.id.llEula:
                setSelection(llEula, ivEula, tvEula);
                launchEulaScreen();
                closeDrawer();
                break;
            case R.id.llHome:
                setSelection(llHome, ivHome, tvHome);
                fragmentChanger(MainFragment.newInstance());
                closeDrawer();
                break;
            case R.id.llLogout:
                // Logout only shows the dialog; the actual logout waits for onPositiveButtonClick.
                Utility.showLogoutDialog(this, this);

                break;
            case R.id.llProductInfo:
                setSelection(llProductInfo, ivProductInfo, tvProductInfo);
                fragmentChanger(ProductInfoFragment.newInstance());
                closeDrawer();
                break;
            case R.id.llProfile:
                setSelection(llProfile, ivProfile, tvProfile);
                fragmentChanger(ProfileFragment.newInstance());
                closeDrawer();
                break;
            case R.id.llRecentUpdates:
                setSelection(llRecentUpdates, ivRecentUpdates, tvRecentUpdates);
                closeDrawer();
                // The drawer is closed before leaving the app, so it is shut on return.
                redirectToLinkedIn();
                break;
            case R.id.llRewardFulfillment:
                setSelection(llRewardFulfillment, ivRewardFulfillment, tvRewardFulfillment);
                fragmentChanger(RewardFulfilledFragment.newInstance());
                closeDrawer();
                break;
            case R.id.llScanHistory:
                setSelection(llScanHistory, ivScanHistory, tvScanHistory);
                fragmentChanger(ScanHistoryFragment.newInstance());
                closeDrawer();
                break;
            case R.id.llSupport:
                setSelection(llSupport, ivSupport, tvSupport);
                fragmentChanger(SupportFragment.newInstance());
                closeDrawer();
                break;
            case R.id.ll_claims_approvals:
                startActivity(Actions.openClaimRewards(this));
                break;
            case R.id.ll_scheme_details:
                startActivity(Actions.openGenetronRewards(this));
                break;

        }
    }


    /**
     * Resets all ten rows to the unselected style, then highlights the given triple, so exactly
     * one row is highlighted afterward.
     */
    private void setSelection(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        llHome.setBackground(nonSelectedMenuBackground);
        llProfile.setBackground(nonSelectedMenuBackground);
        llRewardFulfillment.setBackground(nonSelectedMenuBackground);
        llScanHistory.setBackground(nonSelectedMenuBackground);
        llAuthorizedDist.setBackground(nonSelectedMenuBackground);
        llProductInfo.setBackground(nonSelectedMenuBackground);
        llRecentUpdates.setBackground(linkedInMenuBackground);
        llSupport.setBackground(nonSelectedMenuBackground);
        llEula.setBackground(nonSelectedMenuBackground);
        llByApplications.setBackground(nonSelectedMenuBackground);

        ivHome.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivProfile.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivRewardFulfillment.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivScanHistory.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivAuthorizedDist.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivProductInfo.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivSupport.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivEula.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);
        ivByApplications.setColorFilter(nonSelectedColor, PorterDuff.Mode.SRC_IN);

        tvHome.setTextColor(nonSelectedColor);

        tvProfile.setTextColor(nonSelectedColor);
        tvRewardFulfillment.setTextColor(nonSelectedColor);
        tvScanHistory.setTextColor(nonSelectedColor);
        tvAuthorizedDist.setTextColor(nonSelectedColor);
        tvProductInfo.setTextColor(nonSelectedColor);
        tvSupport.setTextColor(nonSelectedColor);
        tvEula.setTextColor(nonSelectedColor);
        tvByApplications.setTextColor(nonSelectedColor);

        linearLayout.setBackground(selectedMenuBackground);
        // This call uses setColorFilter's default blend mode (SRC_ATOP), while the resets above
        // use SRC_IN.
        imageView.setColorFilter(selectedColor);
        textView.setTextColor(selectedColor);
        // Every selection also switches the toolbar to its white style.
        setToolbarWhite(toolbar, ivMenu, toolbarTitle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the sticky notification event here means the next onStart re-registration does
        // not deliver it again.
        NotificationMessageEvent event = EventBus.getDefault().getStickyEvent(NotificationMessageEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop ends event delivery before the activity finishes
        // stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void launchEulaScreen() {
        // The EULA screen reads its title and page address from these two extras.
        Intent intent = new Intent(context, EULAActivity.class);
        intent.putExtra("title", "End User License Agreement");
        intent.putExtra("url", "https://www.vendor.example/en-us/privacy-statement");
        startActivity(intent);
    }

    private void setToolbarWhite(Toolbar toolbar, ImageView ivMenu, ImageView toolbarTitle) {
        // White style: white bar, dark menu icon, red title tint and black user labels.
        toolbar.setBackgroundColor(context.getResources().getColor(R.color.white));

        ivMenu.setColorFilter(ContextCompat.getColor(context, R.color.primaryTextColor), PorterDuff.Mode.SRC_IN);

        toolbarTitle.setColorFilter(ContextCompat.getColor(context, R.color.bgRed), PorterDuff.Mode.SRC_IN);

        txtUserType.setTextColor(context.getResources().getColor(R.color.black));
        tvLoggedIn.setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * Red style: red bar with a white menu icon, title and user labels.
     */
    private void setToolbar(Toolbar toolbar, ImageView ivMenu, ImageView toolbarTitle) {
        toolbar.setBackgroundColor(context.getResources().getColor(R.color.bgRed));

        ivMenu.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);

        toolbarTitle.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);

        txtUserType.setTextColor(context.getResources().getColor(R.color.white));
        tvLoggedIn.setTextColor(context.getResources().getColor(R.color.white));

    }

    @Override
    public void onPositiveButtonClick() {
        logout();
    }
}
