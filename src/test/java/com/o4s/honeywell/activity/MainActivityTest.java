package com.o4s.honeywell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.fragment.CampaignNotificationFragment;
import com.o4s.honeywell.fragment.bottomnavigation.MainFragment;
import com.o4s.honeywell.fragment.drawerfragment.AuthorizedDistFragment;
import com.o4s.honeywell.fragment.drawerfragment.ProductInfoFragment;
import com.o4s.honeywell.fragment.drawerfragment.ProfileFragment;
import com.o4s.honeywell.fragment.drawerfragment.RewardsFragment;
import com.o4s.honeywell.fragment.drawerfragment.ScanHistoryFragment;
import com.o4s.honeywell.fragment.drawerfragment.SupportFragment;
import com.o4s.honeywell.service.MyFirebaseMessagingService;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Each test starts a fresh backend and signs in with its own phone number, so no test sees
 * another's user.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns the class of the fragment that fills contain_main after the row is tapped.
     */
    private static Class<?> clickRow(MainActivity main, int id) {
        TestSupport.click(main.findViewById(id));
        return main.getSupportFragmentManager().findFragmentById(R.id.contain_main).getClass();
    }

    /** The started intent has the package's action and finds the package's activity. */
    private static void assertOpens(MainActivity main, String action) {
        // Each call takes the next started intent off Robolectric's queue, so consecutive checks
        // see consecutive starts.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
    }

    @Test
    public void aContractorSeesTheSchemeRowsWhichOpenTheTwoPackages() throws Exception {
        TestSupport.signIn(backend, "9000000001", "CONTRACTOR");
        // The flag is first set to the opposite of the role, so the check below proves the screen
        // rewrote it.
        TestSupport.pref().putBoolean(Constants.IS_TRADE_PARTNER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View schemeRow = main.findViewById(R.id.ll_scheme_details);
        // Both the row and the subscription come from the backend after setup, so the test waits
        // for both.
        TestSupport.waitUntil(() -> schemeRow.getVisibility() == View.VISIBLE
                && TestSupport.pref().getBoolean(Constants.IS_SUBSCRIBED, false));

        assertEquals("Contractor", text(main, R.id.txtUserType));
        // The default is true, so a removed key fails the check as well.
        assertFalse(TestSupport.pref().getBoolean(Constants.IS_TRADE_PARTNER, true));
        assertEquals(View.GONE, main.findViewById(R.id.llRewardFulfillment).getVisibility());
        assertEquals("Genetron Rewards", text(main, R.id.tv_scheme_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_claims_approvals).getVisibility());

        TestSupport.click(schemeRow);
        assertOpens(main, "com.o4s.genetronrewards.open");
        TestSupport.click(main.findViewById(R.id.ll_claims_approvals));
        assertOpens(main, "com.o4s.claimrewards.open");
    }

    @Test
    public void aTradePartnerHasNoSchemesSoTheRowsAreHidden() throws Exception {
        TestSupport.signIn(backend, "9000000002", "TRADE_PARTNER");
        // The flag is again set to the opposite of the role.
        TestSupport.pref().putBoolean(Constants.IS_TRADE_PARTNER, false);
        MainActivity main;
        // The backend answers nothing while the test holds it, so the rows are shown before the answer hides them.
        synchronized (backend) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The rows are forced visible, so a later GONE can only come from the backend's
            // answer.
            main.findViewById(R.id.ll_scheme_details).setVisibility(View.VISIBLE);
            main.findViewById(R.id.ll_claims_approvals).setVisibility(View.VISIBLE);
        }
        View schemeRow = main.findViewById(R.id.ll_scheme_details);
        TestSupport.waitUntil(() -> schemeRow.getVisibility() == View.GONE);

        assertEquals(View.GONE, main.findViewById(R.id.ll_claims_approvals).getVisibility());
        assertEquals("Trade Partner", text(main, R.id.txtUserType));
        // The default is false, so a removed key fails the check.
        assertTrue(TestSupport.pref().getBoolean(Constants.IS_TRADE_PARTNER, false));
    }

    @Test
    public void drawerRowsAndTheBellOpenTheirScreens() throws Exception {
        TestSupport.signIn(backend, "9000000003", "CONTRACTOR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(ProfileFragment.class, clickRow(main, R.id.llProfile));
        assertEquals(MainFragment.class, clickRow(main, R.id.llHome));
        assertEquals(ScanHistoryFragment.class, clickRow(main, R.id.llScanHistory));
        assertEquals(AuthorizedDistFragment.class, clickRow(main, R.id.llAuthorizedDist));
        assertEquals(ProductInfoFragment.class, clickRow(main, R.id.llProductInfo));
        assertEquals(SupportFragment.class, clickRow(main, R.id.llSupport));
        // The bell swaps the main container in the same way the drawer rows do.
        assertEquals(CampaignNotificationFragment.class, clickRow(main, R.id.ivNotifications));

        TestSupport.click(main.findViewById(R.id.llEula));
        // EULA is an activity, not a fragment, so it is checked through the started intent.
        assertEquals(EULAActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(main.findViewById(R.id.llRecentUpdates));
        Intent linkedIn = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, linkedIn.getAction());
        assertEquals(main.getString(R.string.honeywell_linked_in_link), linkedIn.getDataString());
        // With no app that opens the link, the tap is answered by a message.
        shadowOf(main.getApplication()).checkActivities(true);
        TestSupport.click(main.findViewById(R.id.llRecentUpdates));
        assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushMessageTurnsTheBellToUnreadUntilItIsTapped() throws Exception {
        TestSupport.signIn(backend, "9000000005", "CONTRACTOR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView bell = main.findViewById(R.id.ivNotifications);
        // This is the action the Firebase messaging library delivers. Resolving it first checks
        // that the manifest routes it to this service.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.getPackageName())
                .putExtra("title", "New scheme");
        assertEquals(MyFirebaseMessagingService.class.getName(),
                main.getPackageManager().resolveService(push, 0).serviceInfo.name);

        // The service is started with the intent in place of a real push, while the main screen
        // stays on screen.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        // The resource the drawable was created from tells the unread bell from the read one.
        assertEquals(R.drawable.ic_notif_unread_black_new, shadowOf(bell.getDrawable()).getCreatedFromResId());
        TestSupport.click(bell);
        assertEquals(R.drawable.ic_notif_read_new, shadowOf(bell.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logoutUnsubscribesClearsTheLoginAndOpensSignIn() throws Exception {
        TestSupport.signIn(backend, "9000000004", "CONTRACTOR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits for the subscription, so that logout has one to undo.
        TestSupport.waitUntil(() -> TestSupport.pref().getBoolean(Constants.IS_SUBSCRIBED, false));

        TestSupport.click(main.findViewById(R.id.llLogout));
        // Logout happens only once the dialog's positive button is pressed.
        TestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SignIn", next.getStringExtra(Constants.SET_LABEL));
        assertTrue(main.isFinishing());
        TestSupport.waitUntil(() -> !TestSupport.pref().getBoolean(Constants.IS_LOGIN, false));
        // IS_FIRST stays set through logout.
        assertTrue(TestSupport.pref().getBoolean(Constants.IS_FIRST, false));
        // The login is cleared once the backend has answered, so the request carried the session.
        assertFalse(storedUser("9000000004").get("subscribed").getAsBoolean());
    }

    @Test
    public void theAppsOwnBroadcastsAreNotExportedAndTheRewardsOneWaitsForAStoppedScreenToStart() throws Exception {
        TestSupport.signIn(backend, "9000000006", "CONTRACTOR");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // These are the app's own actions. Exactly three registrations carry one of them together
        // with the not-exported flag.
        List<String> own = Arrays.asList("show_logout", "off_logout", Constants.MoveToRewardsFullFilled);
        assertEquals(3, shadowOf(controller.get().getApplication()).getRegisteredReceivers().stream()
                .filter(r -> own.stream().anyMatch(r.intentFilter::hasAction) && (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0).count());

        // Once state is saved, a fragment transaction would throw, so the broadcast must not
        // switch the screen until the activity restarts.
        controller.pause().stop().saveInstanceState(new Bundle());
        controller.get().sendBroadcast(new Intent(Constants.MoveToRewardsFullFilled));
        // Draining the main looper delivers the broadcast while the activity is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainFragment.class, controller.get().getSupportFragmentManager().findFragmentById(R.id.contain_main).getClass());
        // The pending move to rewards runs only after restart and resume.
        controller.restart().resume();
        assertEquals(RewardsFragment.class, controller.get().getSupportFragmentManager().findFragmentById(R.id.contain_main).getClass());
    }

    /** The user as the backend keeps it, read back through a fresh sign-in. */
    private JsonObject storedUser(String phone) {
        try {
            // An OTP is requested first, so the backend has a code for this phone to hand back.
            post("PUT", "auth/otp", "{\"countryCode\":\"+91\",\"phoneNumber\":\"" + phone + "\",\"deviceId\":\"t\"}");
            return post("POST", "user/create-user", "{\"countryCode\":\"+91\",\"phoneNumber\":\"" + phone
                    + "\",\"deviceId\":\"t\",\"otp\":" + backend.otp("+91", phone) + "}").getAsJsonObject("user");
        } catch (Exception e) {
            // The checked failure is rethrown as an assertion, so the calling test fails.
            throw new AssertionError(e);
        }
    }

    /**
     * Sends a JSON body with the given method and returns the response's "data" object. An error
     * status makes getInputStream throw.
     */
    private JsonObject post(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // Output must be enabled before getOutputStream, or the connection refuses to write the
        // body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
    }
}
