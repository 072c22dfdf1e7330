/*
 * Checks the bottom navigation of the main screen for a signed-in contractor. Each tab label swaps
 * the fragment in frameMainContainer, and the tabs are tapped in turn, going from Scan to History
 * to Rewards and back to Home. Home is also the fragment shown on launch.
 */
package com.o4s.honeywell.fragment.bottomnavigation;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentManager;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.fragment.drawerfragment.HomeFragment;
import com.o4s.honeywell.fragment.drawerfragment.RewardsFragment;
import com.o4s.honeywell.fragment.drawerfragment.ScanHistoryFragment;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private Backend backend;

    /**
     * Only the backend is started here. The test signs in itself, so the phone number and role are
     * visible next to what it checks.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theFourTabsSwitchTheirScreens() throws Exception {
        TestSupport.signIn(backend, "9000000021", "CONTRACTOR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab fragments live in the child manager of the fragment in contain_main. The
        // activity's own manager would not find frameMainContainer's fragment.
        FragmentManager tabs = main.getSupportFragmentManager().findFragmentById(R.id.contain_main).getChildFragmentManager();
        // Checking the exact class, and not an instance of it, makes a subclass or a wrong tab
        // fail.
        assertEquals(HomeFragment.class, tabs.findFragmentById(R.id.frameMainContainer).getClass());

        TestSupport.click(main.findViewById(R.id.tvTabScan));
        assertEquals(ScanFragment.class, tabs.findFragmentById(R.id.frameMainContainer).getClass());
        TestSupport.click(main.findViewById(R.id.tvTabHistory));
        assertEquals(ScanHistoryFragment.class, tabs.findFragmentById(R.id.frameMainContainer).getClass());
        TestSupport.click(main.findViewById(R.id.tvTabRewards));
        assertEquals(RewardsFragment.class, tabs.findFragmentById(R.id.frameMainContainer).getClass());
        TestSupport.click(main.findViewById(R.id.tvTabHome));
        assertEquals(HomeFragment.class, tabs.findFragmentById(R.id.frameMainContainer).getClass());
    }
}
