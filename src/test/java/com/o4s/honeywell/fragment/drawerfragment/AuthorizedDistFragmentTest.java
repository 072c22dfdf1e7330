/*
 * Opens the authorized-distributor entry of the drawer for a signed-in trade partner. It checks
 * that the page title copies the row's label and that the web view loads the distributor URL from
 * the string resources.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthorizedDistFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // This entry is checked for a TRADE_PARTNER user, not the CONTRACTOR role used by most
        // other tests.
        TestSupport.signIn(backend, "9800000025", "TRADE_PARTNER");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theDrawerRowShowsTheDistributorsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llAuthorizedDist).performClick();
        // The web view appears only after the drawer row swaps in the distributor fragment, so the
        // test waits for it.
        TestSupport.waitUntil(() -> main.findViewById(R.id.webView) != null);
        assertEquals(((TextView) main.findViewById(R.id.tvAuthorizedDist)).getText().toString(),
                ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(main.getString(R.string.authorized_distributor_url),
                shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
