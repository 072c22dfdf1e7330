/*
 * Puts an update-info JSON into the Remote Config defaults and opens the sign-in screen, which
 * runs the update check. A minimum supported version above the build number starts the force
 * upgrade screen and finishes sign-in; that screen's update button opens the store URL. A higher
 * latest version with a minimum at or below the build shows a popup that can be dismissed. The
 * popup is shown again only after the stored last-check date is more than seven days old.
 */
package com.o4s.honeywell.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.ForceUpgradeActivity;
import com.o4s.honeywell.activity.SignInUpActivity;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Date;

/**
 * The update check that the sign-in screen runs from the Remote Config values (this build is 54).
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseUtilityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Remote Config is a shared singleton, so the defaults are cleared to keep one test's
        // versions out of the next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        backend.stop();
    }

    private static SignInUpActivity openSignIn(int latestVersion, int minSupportedVersion) {
        // For example, 60 and 55 give {"latestVersion":60,"minSupportedVersion":55}.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(Constants.ANDROID_APP_UPDATE_INFO,
                "{\"latestVersion\":" + latestVersion + ",\"minSupportedVersion\":" + minSupportedVersion + "}"));
        SignInUpActivity activity = Robolectric.buildActivity(SignInUpActivity.class,
                new Intent().putExtra(Constants.SET_LABEL, "SignIn")).setup().get();
        // Idling lets the async defaults and the update check finish before the caller inspects
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aMinimumAboveThisVersionForcesTheUpgradeScreen() {
        // 55 is above 54, so the upgrade is forced.
        SignInUpActivity activity = openSignIn(60, 55);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForceUpgradeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ForceUpgradeActivity upgrade = Robolectric.buildActivity(ForceUpgradeActivity.class, next).setup().get();
        upgrade.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(upgrade.getString(R.string.playstore_url), store.getDataString());
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdateAtMostOnceInSevenDays() {
        // A minimum of 54 equals this build, so nothing is forced, but 60 is newer, so the
        // optional popup appears.
        openSignIn(60, 54);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btn_later).performClick();
        assertFalse(popup.isShowing());

        openSignIn(60, 50);
        // The latest dialog is still the dismissed one, so no new popup opened within the
        // seven-day window.
        assertSame(popup, ShadowDialog.getLatestDialog());

        // Back-dating the stored check by eight days, 8 × 86,400,000 ms, puts it past the
        // seven-day window; the date is stored in Date.toString form.
        TestSupport.pref().putString(Constants.FORCE_UPDATE_LAST_CHECK_DATE,
                new Date(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000).toString());
        openSignIn(60, 50);
        // A new dialog instance means the check offered the update again once the window had
        // passed.
        assertNotSame(popup, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
