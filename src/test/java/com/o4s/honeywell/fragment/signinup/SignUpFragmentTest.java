/*
 * Robolectric tests of the sign-up form that follows a verified code for a new number. The first
 * test goes from the splash through phone and code to sign-up and MainActivity, checking the
 * stored login and user type. The second checks that a type must be chosen, that a company name
 * matching a known one in lower case triggers a suggestion, and that a failed request is reported.
 * Phone and code entry use OtpVerificationFragmentTest's static helpers.
 */
package com.o4s.honeywell.fragment.signinup;

import static com.o4s.honeywell.fragment.signinup.OtpVerificationFragmentTest.enterCode;
import static com.o4s.honeywell.fragment.signinup.OtpVerificationFragmentTest.enterPhone;
import static com.o4s.honeywell.fragment.signinup.OtpVerificationFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.activity.SignInUpActivity;
import com.o4s.honeywell.activity.SplashActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpFragmentTest {

    /**
     * A fresh backend for each test, stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Fills the sign-up form: type (position in the list), names, company, designation, e-mail. */
    private static void fill(SignInUpActivity activity, int type, String company) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(type);
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Ravi");
        ((EditText) activity.findViewById(R.id.etLastName)).setText("Kumar");
        ((EditText) activity.findViewById(R.id.etCompanyName)).setText(company);
        ((EditText) activity.findViewById(R.id.etDesignation)).setText("Technician");
        ((EditText) activity.findViewById(R.id.etEmailId)).setText("ravi@mail.example");
        // Lets the type selection and text be handled before the Next tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imgNext).performClick();
    }

    @Test
    public void aNewUserGoesFromTheSplashThroughPhoneAndCodeToSignUpAndTheMainScreen() throws Exception {
        TestSupport.pref().putBoolean(Constants.IS_FIRST, true);
        // The splash's next intent is passed to the phone step, so the whole start-up path is
        // exercised.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        SignInUpActivity activity = enterPhone(shadowOf(splash).getNextStartedActivity(), true, 0, "9876512345");
        enterCode(activity, backend.otp("+91", "9876512345"));
        TestSupport.waitUntil(() -> shown(activity) instanceof SignUpFragment);
        // Country position 0 shows India as its region on the form.
        assertEquals("India", ((TextView) activity.findViewById(R.id.tv_region)).getText().toString());

        // Type position 2 registers a CONTRACTOR.
        fill(activity, 2, "Kumar Cooling");
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.pref().getBoolean(Constants.IS_LOGIN, false));
        assertEquals("CONTRACTOR", TestSupport.pref().getString(Constants.REGISTER_TYPE));
    }

    @Test
    public void theFormNeedsATypeAndACompanyNameLikeAKnownOneIsSuggested() throws Exception {
        // This class's setUp does not store the auth mode, so this test does it before the phone
        // step.
        OtpVerificationFragmentTest.storeAuthMode();
        SignInUpActivity activity = enterPhone(true, 0, "9876512346");
        enterCode(activity, backend.otp("+91", "9876512346"));
        TestSupport.waitUntil(() -> shown(activity) instanceof SignUpFragment);

        // Position 0 is no type, so the form is refused with a toast.
        fill(activity, 0, "Kumar Cooling");
        assertEquals("Please select register type", ShadowToast.getTextOfLatestToast());

        fill(activity, 1, "coolserve traders");
        // The type is stored as TRADE_PARTNER before the suggestion is confirmed.
        assertEquals("Did you mean company name is Coolserve Traders", TestSupport.dialogMessage());
        assertEquals("TRADE_PARTNER", TestSupport.pref().getString(Constants.REGISTER_TYPE));
        // Confirming only corrects the company field and starts no activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.cvYes).performClick();
        assertEquals("Coolserve Traders", ((EditText) activity.findViewById(R.id.etCompanyName)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the backend stopped, the corrected form fails to send and its failure message is
        // shown.
        backend.stop();
        fill(activity, 1, "Coolserve Traders");
        assertEquals(activity.getString(R.string.response_fail), TestSupport.dialogMessage());
    }
}
