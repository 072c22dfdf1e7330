package com.o4s.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.o4s.backend.Backend;
import com.o4s.commons.AppPreferences;
import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.GsonUtils;
import com.o4s.honeywell.model.CreateUserRequest;
import com.o4s.honeywell.model.RegisterUserRequest;
import com.o4s.honeywell.model.RegisterUserResponse;
import com.o4s.honeywell.model.RewardsClaimMilestoneRequest;
import com.o4s.honeywell.model.RewardsListResponse;
import com.o4s.honeywell.model.ScanInRequest;
import com.o4s.honeywell.model.SendOtpRequest;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.honeywell.retrofit.RequestAPI;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the backend stand-in on a free port behind the app's base-URL preference,
 * a signed-in user, and a wait that runs the main looper until an answer has been handled.
 */
public final class TestSupport {

    /**
     * Every sign-in here uses this code, and backend.otp is keyed by it together with the number.
     */
    public static final String COUNTRY_CODE = "+91";

    static {
        // Retrofit hands its answers to the main thread, as on a device, only when it sees this VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static AppPreferences pref() {
        // A new wrapper on each call, always over the current test's Application.
        return new AppPreferences(context());
    }

    public static Backend startBackend() throws Exception {
        return startBackend(null);
    }

    /** The backend stand-in with its data from the given file (null: backend-data.json). */
    public static Backend startBackend(Path dataFile) throws Exception {
        // Static singletons outlive a test: the AndroidViewModel factory holds the first test's
        // Application (and so its preferences), the EventBus earlier tests' activities. Drop both,
        // as a device starts each run afresh.
        for (Field single : new Field[]{ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
        // ButterKnife turns clicks back on by a post to the main looper, which a test may end before.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The flag is static, so a re-enabling post one test never ran would otherwise leave
        // clicks off for the next test.
        clicks.set(null, true);
        // Port 0 lets the system pick a free port; baseUrl carries the one chosen.
        Backend backend = new Backend(0, dataFile).start();
        pref().putString(Constants.CUSTOM_BASE_URL, backend.baseUrl());
        return backend;
    }

    /**
     * Runs the main looper (and its clock) until the condition holds; network answers come in on
     * other threads and are handed to the main thread.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 s of wall time, not of looper time.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in time");
            }
            // Each round moves the looper clock 50 ms, so delayed posts fire; the sleep lets
            // network threads hand their answers in. At about 60 ms a round, the full 15 s can
            // move the clock by about 12 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Runs what the condition's last step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view and runs what the tap posted. ButterKnife's click listeners ignore taps until the
     * main looper has run their re-enabling post, which a test's end would otherwise drop.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog on screen, once one is up. */
    public static String dialogMessage() throws Exception {
        // An earlier dialog that is still showing counts, and its message is returned at once; a
        // dialog without tvMessage keeps the wait going.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    /**
     * The next page of a paged list fails (the session has lapsed), then at a later scroll is not
     * sent (no connection when the delayed load runs); all is well again afterwards.
     */
    public static void failTheNextPageTwice(RecyclerView list) throws Exception {
        String token = pref().getString(Constants.ACCESS_TOKEN);
        // Any token the backend does not know will do.
        pref().putString(Constants.ACCESS_TOKEN, "lapsed");
        // Far enough to reach the end of any list here and ask for the next page.
        list.scrollBy(0, 100000);
        assertEquals("Your session has expired. Please sign in again.", dialogMessage());
        // The real token goes back in, so later pages load.
        pref().putString(Constants.ACCESS_TOKEN, token);

        ConnectivityManager connectivity = (ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network the app sees no connection.
        network.setActiveNetworkInfo(null);
        // Up and down again, so the end is reached anew.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        // Two seconds of looper time let the delayed load run while offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        network.setActiveNetworkInfo(online);
        list.scrollBy(0, -300);
    }

    /** Filters an adapter's list and waits until the result is shown. */
    public static void filter(Filterable adapter, String text) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // The filter runs off the main thread and reports on it, so the wait must run the looper.
        adapter.getFilter().filter(text, count -> done.set(true));
        waitUntil(done::get);
    }

    /**
     * Registers and signs in a user of the given type ("CONTRACTOR" or "TRADE_PARTNER") through the
     * app's RequestAPI, and stores the login the way the sign-in screens do.
     */
    public static RegisterUserResponse.User signIn(Backend backend, String phoneNumber, String type) throws Exception {
        AppPreferences pref = pref();
        RequestAPI api = ApiClient.getClient(context()).create(RequestAPI.class);
        SendOtpRequest otpRequest = new SendOtpRequest();
        otpRequest.setDeviceId("test-device");
        otpRequest.setCountryCode(COUNTRY_CODE);
        otpRequest.setPhoneNumber(phoneNumber);
        // The answer is not read; the call only makes the backend issue the code read below.
        api.sendOtp(otpRequest).execute();

        CreateUserRequest createUserRequest = new CreateUserRequest();
        createUserRequest.setDeviceId("test-device");
        createUserRequest.setCountryCode(COUNTRY_CODE);
        createUserRequest.setPhoneNumber(phoneNumber);
        // The request takes an int, so a code such as "012345" is sent as 12345.
        createUserRequest.setOtp(Integer.parseInt(backend.otp(COUNTRY_CODE, phoneNumber)));
        // An error answer has no body, so a failed sign-in throws a NullPointerException here.
        RegisterUserResponse.Data session = api.createUserSignIn(createUserRequest).execute().body().getData();
        // Stored before registerUser, so that call goes out under the new session.
        pref.putString(Constants.ACCESS_TOKEN, session.getAccessToken());
        pref.putString(Constants.AUTH_TOKEN, session.getAuthToken());

        RegisterUserRequest registerUserRequest = new RegisterUserRequest();
        registerUserRequest.setType(type);
        registerUserRequest.setFirstName("Asha");
        registerUserRequest.setLastName("Rao");
        registerUserRequest.setCompanyName(type.equals("TRADE_PARTNER") ? "Cool Parts Trading" : "Rao Cooling Services");
        registerUserRequest.setDesignation("Technician");
        // The number makes the address differ for every user.
        registerUserRequest.setEmail("asha." + phoneNumber + "@mail.example");
        RegisterUserResponse.User user = api.registerUser(registerUserRequest).execute().body().getData().getUser();
        pref.putString(Constants.USER_LOGIN_RESPONSE, GsonUtils.getInstance().toJson(user));
        pref.putString(Constants.COUNTRY_CODE, COUNTRY_CODE);
        // These flags are the state in which the sign-in screens leave the app.
        pref.putBoolean(Constants.IS_FIRST, true);
        pref.putBoolean(Constants.IS_LOGIN, true);
        pref.putBoolean(Constants.IS_TRADE_PARTNER, type.equals("TRADE_PARTNER"));
        return user;
    }

    /** The activity that an intent of the app (e.g. from com.o4s.actions.Actions) resolves to. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityFor(Intent intent) throws ClassNotFoundException {
        // resolveActivity gives null when no activity matches, and the lookup then throws a
        // NullPointerException.
        return (Class<? extends Activity>) Class.forName(
                context().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    private static RequestAPI api() {
        return ApiClient.getClient(context()).create(RequestAPI.class);
    }

    /** The signed-in user scans these product codes, as the scan screen sends them (products/scanin). */
    public static void scanIn(String... uids) throws Exception {
        ScanInRequest request = new ScanInRequest();
        request.setUids(Arrays.asList(uids));
        request.setDeviceId("test-device");
        api().scanIn(request).execute();
    }

    /** The signed-in contractor's open reward code for a SKU (from reward-milestone-logs/), or null. */
    public static String rewardCode(String skuCode) throws Exception {
        // Only the items of this one call are searched; a SKU not among them gives null.
        for (RewardsListResponse.Data.Item item : api().rewardMileStoneLogs(10, 0, "", "4.1.3", "test-device", "android")
                .execute().body().getData().getItems()) {
            if (item.getSku().getCode().equals(skuCode)) return item.getSku().getMilestoneCriteria().getRewardCode();
        }
        return null;
    }

    /**
     * A trade partner hands a contractor count (up to 12) milestone rewards: the contractor scans
     * codes three at a time and the partner gives each reward as the first of them. The contractor
     * stays signed in.
     */
    public static void handOutRewards(Backend backend, String contractorPhone, String partnerPhone, int count) throws Exception {
        // The partner signs in first, so the contractor is the one left signed in. Each signIn
        // overwrites the stored tokens, so both pairs are saved.
        signIn(backend, partnerPhone, "TRADE_PARTNER");
        String[] partner = {pref().getString(Constants.ACCESS_TOKEN), pref().getString(Constants.AUTH_TOKEN)};
        signIn(backend, contractorPhone, "CONTRACTOR");
        String[] contractor = {pref().getString(Constants.ACCESS_TOKEN), pref().getString(Constants.AUTH_TOKEN)};
        // SKU, code prefix, first serial, and how many rewards (three codes each) its batch in backend-data.json holds.
        Object[][] batches = {{"genetron-az-20-r410-a", "GT-R410A-", 100001, 4}, {"genetron-r-134a", "GT-R134A-", 200001, 4},
                {"genetron-r-407c", "GT-R407C-", 300001, 2}, {"genetron-r-404a", "GT-R404A-", 400001, 2}};
        // The batches hold 4 + 4 + 2 + 2 = 12 rewards, so a count above 12 gives 12, and a count
        // of 0 or less gives none.
        int given = 0;
        for (Object[] batch : batches) {
            for (int r = 0; r < (int) batch[3] && given < count; r++, given++) {
                // For example, r = 2 in the R410A batch scans GT-R410A-100007, -100008 and
                // -100009.
                int first = (int) batch[2] + 3 * r;
                scanIn(batch[1] + "" + first, batch[1] + "" + (first + 1), batch[1] + "" + (first + 2));
                RewardsClaimMilestoneRequest request = new RewardsClaimMilestoneRequest();
                // Read while still signed in as the contractor, before the tokens are switched.
                request.setRewardCode(rewardCode((String) batch[0]));
                request.setProduct(batch[1] + "" + first);
                pref().putString(Constants.ACCESS_TOKEN, partner[0]);
                pref().putString(Constants.AUTH_TOKEN, partner[1]);
                api().rewardsClaimMilestone(request).execute();
                // Switched back, so the next scanIn runs as the contractor.
                pref().putString(Constants.ACCESS_TOKEN, contractor[0]);
                pref().putString(Constants.AUTH_TOKEN, contractor[1]);
            }
        }
    }
}
