/*
 * Robolectric tests of the phone-number step of sign-in. setUp starts the backend and opens
 * SignInUpActivity for sign-in. It then runs the main looper so the fragment is in the container,
 * and keeps its view for the helper that types a number and taps Next. The tests cover the country
 * and region chosen deciding the dialling code and the stored preferences, local rejection of bad
 * input, and the message shown when the request cannot be sent.
 */
package com.o4s.honeywell.fragment.signinup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.SignInUpActivity;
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
public class MobileInputFragmentTest {

    private Backend backend;
    private SignInUpActivity activity;
    /**
     * The view of the fragment in the container, read once in setUp; every test acts on it.
     */
    private View form;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        activity = Robolectric.buildActivity(SignInUpActivity.class,
                new Intent().putExtra(Constants.SET_LABEL, "SignIn")).setup().get();
        // Runs the pending fragment transaction so the container holds a fragment with a view.
        shadowOf(Looper.getMainLooper()).idle();
        form = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void next(String number) {
        ((EditText) form.findViewById(R.id.etPhoneNumber)).setText(number);
        form.findViewById(R.id.tvNext).performClick();
    }

    @Test
    public void theNumberOfTheChosenCountryGetsACodeAndTheCodeScreenOpens() throws Exception {
        Spinner regions = form.findViewById(R.id.spRegion);
        // The region list fills in asynchronously; it is ready once it holds five entries.
        TestSupport.waitUntil(() -> regions.getCount() == 5);
        regions.setSelection(4);
        ((Spinner) form.findViewById(R.id.spCountry)).setSelection(1);
        // Lets the selection listeners run before the dialling code is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+971", ((TextView) form.findViewById(R.id.tvCountryCode)).getText().toString());

        // Entered with a leading zero; the backend holds the code under the number without it.
        next("0501234567");
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OtpVerificationFragment);
        assertNotNull(backend.otp("+971", "501234567"));
        assertEquals("United Arab Emirates", TestSupport.pref().getString(Constants.COUNTRY_NAME));
        assertEquals("Middle East", TestSupport.pref().getString(Constants.REGION_NAME));
        assertEquals("ME", TestSupport.pref().getString(Constants.REGION_CODE));
    }

    @Test
    public void anEmptyOrUnreadableNumberIsRefusedWithoutARequest() {
        // Each bad entry gets its own toast, and no dialog appears.
        next("");
        assertEquals(activity.getString(R.string.txt_error_msg_phone_number), ShadowToast.getTextOfLatestToast());
        next("call me");
        assertEquals(activity.getString(R.string.txt_error_msg_valid_phone_number), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MobileInputFragment);
    }

    @Test
    public void aCodeRequestThatCannotBeSentIsTold() throws Exception {
        // With the backend stopped, the code request fails and its failure message is shown in a
        // dialog.
        backend.stop();
        next("9800033333");
        assertEquals(activity.getString(R.string.response_fail), TestSupport.dialogMessage());
    }
}
