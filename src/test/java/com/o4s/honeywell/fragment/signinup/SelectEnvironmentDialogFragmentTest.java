/*
 * Robolectric test of the hidden environment dialog on the sign-in screen, opened by a long press.
 * It checks that the dialog shows the base URL set by startBackend. Then it checks that either an
 * entry picked from the list or a typed URL is saved as CUSTOM_BASE_URL on submit, which closes
 * the dialog.
 */
package com.o4s.honeywell.fragment.signinup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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

@RunWith(RobolectricTestRunner.class)
public class SelectEnvironmentDialogFragmentTest {

    /**
     * A fresh backend for each test; startBackend also stores its URL as the app's base URL.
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

    /** A long press on the sign-in screen's (hidden) environment view opens the dialog. */
    private static Dialog open(SignInUpActivity activity) {
        activity.findViewById(R.id.view_change_environment).performLongClick();
        // Runs what the long press posted so the dialog is on screen before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aListedOrTypedBaseUrlBecomesTheOneTheAppCalls() {
        SignInUpActivity activity = Robolectric.buildActivity(SignInUpActivity.class,
                new Intent().putExtra(Constants.SET_LABEL, "SignIn")).setup().get();
        Dialog dialog = open(activity);
        // The current value is the URL startBackend stored.
        assertEquals(backend.baseUrl(), ((TextView) dialog.findViewById(R.id.tvCurrentEnvironmentValue)).getText().toString());
        ((Spinner) dialog.findViewById(R.id.spnEnvironment)).setSelection(2);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Submit closes the dialog and saves the list's entry at position 2.
        assertFalse(dialog.isShowing());
        assertEquals("https://staging.rewards.example/gateway/", TestSupport.pref().getString(Constants.CUSTOM_BASE_URL));

        // Reopened for the typed case; a URL typed into etEnv is what gets saved.
        dialog = open(activity);
        ((EditText) dialog.findViewById(R.id.etEnv)).setText("https://qa.rewards.example/gateway/");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("https://qa.rewards.example/gateway/", TestSupport.pref().getString(Constants.CUSTOM_BASE_URL));
    }
}
