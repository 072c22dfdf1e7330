/*
 * Starts SplashActivity with a given intent, waits until it starts another activity, and returns
 * that intent. With no preference flags set it opens the intro and stores the auth mode. IS_FIRST
 * alone leads to sign-in, and IS_FIRST plus IS_LOGIN leads to the main screen. Notification extras
 * on the launching intent are posted as a sticky EventBus event.
 */
package com.o4s.honeywell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.o4s.backend.Backend;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.model.NotificationMessageEvent;
import com.o4s.testing.TestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent launch(Intent intent) throws Exception {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
        // Routing happens after a delay or async step, so the wait peeks, which leaves the
        // recorded intent in place for the get that follows.
        TestSupport.waitUntil(() -> splash.peekNextStartedActivity() != null);
        return splash.getNextStartedActivity();
    }

    @Test
    public void firstRunStoresTheAuthModeAndOpensTheIntro() throws Exception {
        Intent next = launch(new Intent());
        assertEquals(CustomIntroActivity.class.getName(), next.getComponent().getClassName());
        // The stored mode only has to contain INTERNAL, not equal it.
        assertTrue(TestSupport.pref().getString(Constants.MODE).contains("INTERNAL"));
    }

    @Test
    public void laterRunsOpenSignInOrTheMainScreen() throws Exception {
        // This is the same flag CustomIntroActivity stores when its last page is passed.
        TestSupport.pref().putBoolean(Constants.IS_FIRST, true);
        Intent next = launch(new Intent());
        assertEquals(SignInUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SignIn", next.getStringExtra(Constants.SET_LABEL));

        // IS_FIRST is still set from above, so both flags are now true.
        TestSupport.pref().putBoolean(Constants.IS_LOGIN, true);
        assertEquals(MainActivity.class.getName(), launch(new Intent()).getComponent().getClassName());
    }

    @Test
    public void aNotificationsExtrasAreHandedOnAsAStickyEvent() throws Exception {
        launch(new Intent().putExtra("notificationId", "n-7").putExtra("deeplink", "app://update"));
        // removeStickyEvent returns and clears the event, so it cannot carry into other tests
        // through the shared default bus; a null result makes the next line fail.
        NotificationMessageEvent event = EventBus.getDefault().removeStickyEvent(NotificationMessageEvent.class);
        assertEquals("n-7", event.getNotificationId());
        assertEquals("app://update", event.getDeepLink());
    }
}
