/*
 * Launches the sign-in/register screen with a SET_LABEL extra. formType reads which form the
 * container holds from its fragment's "type" argument, and highlighted compares two tabs by text
 * size. Tab clicks swap the form and move the highlight. "SignUp" opens the register form, while
 * lowercase "signin" still opens sign-in. A non-exported set_label receiver moves the highlight to
 * the sign-up tab without changing the form.
 */
package com.o4s.honeywell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.fragment.signinup.MobileInputFragment;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInUpActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static SignInUpActivity launch(String label) {
        // The intent carries only the label; setup() runs the full lifecycle so the first fragment
        // is added.
        return Robolectric.buildActivity(SignInUpActivity.class,
                new Intent().putExtra(Constants.SET_LABEL, label)).setup().get();
    }

    /** The form type of the phone entry in the container, "SignIn" or "Register". */
    private static String formType(SignInUpActivity activity) {
        // Idling the main looper commits pending fragment transactions, so the container holds the
        // current form before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        MobileInputFragment form = (MobileInputFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The cast throws if the container holds anything but MobileInputFragment.
        return form.getArguments().getString("type");
    }

    private static boolean highlighted(SignInUpActivity activity, int tab, int other) {
        // The chosen tab is the one with larger text; colour or other styling is not compared.
        return ((TextView) activity.findViewById(tab)).getTextSize() > ((TextView) activity.findViewById(other)).getTextSize();
    }

    @Test
    public void theTabsSwitchBetweenTheSignInAndRegisterForms() {
        SignInUpActivity activity = launch("SignIn");
        assertEquals("SignIn", formType(activity));
        assertTrue(highlighted(activity, R.id.tvSignIn, R.id.tvSignUp));

        activity.findViewById(R.id.tvSignUp).performClick();
        assertEquals("Register", formType(activity));
        assertTrue(highlighted(activity, R.id.tvSignUp, R.id.tvSignIn));
    }

    @Test
    public void anyOtherLabelOpensRegisterAndTheSetLabelBroadcastOnlyHighlightsIt() {
        assertEquals("Register", formType(launch("SignUp")));

        SignInUpActivity activity = launch("signin");
        assertEquals("SignIn", formType(activity));
        // Checks that a receiver for set_label is registered on the application with
        // RECEIVER_NOT_EXPORTED set.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.intentFilter.hasAction("set_label") && (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
        // The broadcast carries no extras.
        activity.sendBroadcast(new Intent("set_label"));
        assertEquals("SignIn", formType(activity));
        // After the broadcast the form stays SignIn while the sign-up tab becomes the larger one.
        assertTrue(highlighted(activity, R.id.tvSignUp, R.id.tvSignIn));
    }
}
