/*
 * Robolectric tests of the code-entry step of sign-in and registration. setUp starts the backend
 * and runs the splash once so the per-country auth mode is stored. The static helpers open the
 * phone step, pick a country, enter a number and key a code on the on-screen keypad;
 * SignUpFragmentTest reuses them. Tests cover a correct code for a registered user leading to
 * MainActivity and refusal of empty or wrong codes. They also cover the no-code path for a country
 * other than position 0, the profile state deciding where sign-in goes, and the resend timer and
 * support link.
 */
package com.o4s.honeywell.fragment.signinup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.activity.SignInUpActivity;
import com.o4s.honeywell.activity.SplashActivity;
import com.o4s.honeywell.activity.SupportActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.fragment.drawerfragment.SupportFragment;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtpVerificationFragmentTest {

    /**
     * Indexed by digit, so KEYS[d] is the keypad key for d.
     */
    private static final int[] KEYS = {R.id.llText0, R.id.llText1, R.id.llText2, R.id.llText3, R.id.llText4,
            R.id.llText5, R.id.llText6, R.id.llText7, R.id.llText8, R.id.llText9};

    /**
     * A fresh backend for each test, stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        storeAuthMode();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The splash stores the auth mode per country from the backend, as on every start, and goes on. */
    static void storeAuthMode() throws Exception {
        // The splash has finished once it starts its next activity; that intent is then taken off
        // its queue.
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        TestSupport.waitUntil(() -> splash.peekNextStartedActivity() != null);
        splash.getNextStartedActivity();
    }

    static Fragment shown(SignInUpActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** On the sign-in screen's phone entry (after a tap on Register if asked): country, number, Next. */
    static SignInUpActivity enterPhone(Intent intent, boolean register, int country, String number) throws Exception {
        // With register set, the Register tap comes before the looper runs, so the form read below
        // is the one it leads to.
        SignInUpActivity activity = Robolectric.buildActivity(SignInUpActivity.class, intent).setup().get();
        if (register) {
            activity.findViewById(R.id.tvSignUp).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        View form = shown(activity).getView();
        ((Spinner) form.findViewById(R.id.spCountry)).setSelection(country);
        ((EditText) form.findViewById(R.id.etPhoneNumber)).setText(number);
        form.findViewById(R.id.tvNext).performClick();
        // Next has been handled once the container holds something other than the phone form,
        // whether the code screen or the sign-up form.
        TestSupport.waitUntil(() -> !(shown(activity) instanceof MobileInputFragment));
        return activity;
    }

    static SignInUpActivity enterPhone(boolean register, int country, String number) throws Exception {
        return enterPhone(new Intent().putExtra(Constants.SET_LABEL, "SignIn"), register, country, number);
    }

    /** Keys the code in on the keypad and taps next (ButterKnife takes one click a frame). */
    static void enterCode(SignInUpActivity activity, String code) {
        for (char digit : code.toCharArray()) {
            shadowOf(Looper.getMainLooper()).idle();
            // digit - '0' maps '0' to '9' onto KEYS; any other character would fall outside the
            // array.
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imgNext).performClick();
    }
    @Test
    public void theBackendChecksTheKeypadCodeAndARegisteredUserGoesOnToTheMainScreen() throws Exception {
        // Registers the user on the backend; IS_LOGIN is then cleared so only this screen can set
        // it again.
        TestSupport.signIn(backend, "9800011111", "CONTRACTOR");
        TestSupport.pref().putBoolean(Constants.IS_LOGIN, false);
        // Country position 0 uses "+91", the code the backend is read under below.
        SignInUpActivity activity = enterPhone(false, 0, "9800011111");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llOtp).getVisibility());

        String code = backend.otp("+91", "9800011111");
        enterCode(activity, code);
        // The sixth box shows the last of the six digits, so every key press registered.
        assertEquals(code.substring(5), ((TextView) activity.findViewById(R.id.otp6)).getText().toString());
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.pref().getBoolean(Constants.IS_LOGIN, false));
    }

    @Test
    public void anEmptyOrWrongCodeIsRefusedAndOneThatCannotBeSentIsTold() throws Exception {
        SignInUpActivity activity = enterPhone(false, 0, "9876500001");
        // Next with no digits entered gives a toast.
        activity.findViewById(R.id.imgNext).performClick();
        assertEquals("OTP CAN NOT BE EMPTY", ShadowToast.getTextOfLatestToast());

        enterCode(activity, "000000");
        assertEquals("Invalid OTP. Please try again.", TestSupport.dialogMessage());
        assertTrue(shown(activity) instanceof OtpVerificationFragment);
        // A wrong code starts no activity and stays on the code screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Dismissed so that dialogMessage waits for the next dialog rather than returning this
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        backend.stop();
        enterCode(activity, "000000");
        assertEquals(activity.getString(R.string.response_fail), TestSupport.dialogMessage());
    }

    @Test
    public void elsewhereTheFirebaseStandInVerifiesTheNumberAndANewUserSignsUp() throws Exception {
        // Country 1 on the Register path reaches the sign-up form without a keyed code and stores
        // a non-empty "firebase_token".
        SignInUpActivity activity = enterPhone(true, 1, "501234567");
        TestSupport.waitUntil(() -> shown(activity) instanceof SignUpFragment);
        assertFalse(TestSupport.pref().getString("firebase_token").isEmpty());
    }

    @Test
    public void theProfileStateAndTheFormDecideWhereASignInGoes() throws Exception {
        SignInUpActivity newUser = enterPhone(false, 0, "9876500003");
        enterPhone(true, 0, "9876500003"); // a second code screen, to register, leaves this one's sign-in type alone
        // Code entered on the first activity, which was opened for sign-in.
        enterCode(newUser, backend.otp("+91", "9876500003"));
        assertEquals("You are not registered. Please register your self first.", TestSupport.dialogMessage());
        // Confirming the not-registered dialog leads to sign-up.
        ShadowDialog.getLatestDialog().findViewById(R.id.cvYes).performClick();
        TestSupport.waitUntil(() -> shown(newUser) instanceof SignUpFragment);

        TestSupport.signIn(backend, "9800022222", "TRADE_PARTNER");
        TestSupport.pref().putBoolean(Constants.IS_LOGIN, false);
        // Registering a number the backend already knows logs the user in instead. IS_LOGIN is set
        // before the dialog is confirmed.
        SignInUpActivity registered = enterPhone(true, 0, "9800022222");
        enterCode(registered, backend.otp("+91", "9800022222"));
        assertEquals("You are already registered with us. So Logging you in app.", TestSupport.dialogMessage());
        assertTrue(TestSupport.pref().getBoolean(Constants.IS_LOGIN, false));
        ShadowDialog.getLatestDialog().findViewById(R.id.cvYes).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(registered).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewCodeCanBeAskedForOnceTheTimerRunsOutAndSupportIsAtHand() throws Exception {
        SignInUpActivity activity = enterPhone(false, 0, "9876500004");
        TextView timer = activity.findViewById(R.id.tvTimer);
        View resend = activity.findViewById(R.id.tvResendAgain);
        // Resend stays hidden while the countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds in, the countdown shows forty-odd seconds left.
        assertTrue(timer.getText().toString().startsWith("Resend in 0 : 4"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Sixty more seconds end the countdown and show Resend.
        assertEquals(View.VISIBLE, resend.getVisibility());

        String first = backend.otp("+91", "9876500004");
        resend.performClick();
        TestSupport.waitUntil(() -> "OTP sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A successful resend restarts the countdown and issues a code different from the first.
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertNotEquals(first, backend.otp("+91", "9876500004"));

        activity.findViewById(R.id.tvSupport).performClick();
        // Support starts SupportActivity, which is built from that intent to check it shows
        // SupportFragment.
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), support.getComponent().getClassName());
        SupportActivity form = Robolectric.buildActivity(SupportActivity.class, support).setup().get();
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SupportFragment);
    }
}
