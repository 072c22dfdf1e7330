/*
 * Signs a contractor in against a test backend and opens the main screen. Tapping the EULA drawer
 * row starts an intent, which is replayed into EULAActivity. The test then checks its title and
 * the URL its web view was asked to load.
 */
package com.o4s.honeywell.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EULAActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend must be up before signIn; tearDown stops it after every test.
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, "9800000032", "CONTRACTOR");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theDrawerRowShowsTheAgreement() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llEula).performClick();
        // Taken from the activities Robolectric recorded as started rather than launched.
        Intent next = shadowOf(main).getNextStartedActivity();
        EULAActivity eula = Robolectric.buildActivity(EULAActivity.class, next).setup().get();
        assertEquals("End User License Agreement", ((TextView) eula.findViewById(R.id.tvTitle)).getText().toString());
        // Robolectric's WebView shadow records the URL passed to it instead of fetching the page,
        // so this checks the requested address only.
        assertEquals("https://www.vendor.example/en-us/privacy-statement",
                shadowOf((WebView) eula.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
