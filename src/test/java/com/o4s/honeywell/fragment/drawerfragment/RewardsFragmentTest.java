/*
 * Checks how the rewards screen picks its tabs and its child list from the signed-in role. A
 * contractor who comes from the home Rewards tab sees Rewards and Claims, with RewardsListFragment
 * in the child frame, and can switch to ClaimsFragment. A trade partner sent there by the
 * MoveToRewardsFullFilled broadcast sees only Fulfilled, with RewardsFulfilledListFragment. The
 * helpers read views and the child list through the rewards field, so each test has to set that
 * field first.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.fragment.rewards.ClaimsFragment;
import com.o4s.honeywell.fragment.rewards.RewardsFulfilledListFragment;
import com.o4s.honeywell.fragment.rewards.RewardsListFragment;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RewardsFragmentTest {

    private Backend backend;
    private RewardsFragment rewards;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private boolean shown(int id) {
        // Only VISIBLE counts as shown, so GONE and INVISIBLE both read as hidden; an id missing
        // from the layout throws.
        return rewards.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String title() {
        return ((TextView) rewards.getView().findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The tab's list, in the rewards screen's own manager. */
    private Fragment tabContent() {
        // The lookup uses the child manager, so it finds frameContainer content only when that
        // content belongs to RewardsFragment.
        return rewards.getChildFragmentManager().findFragmentById(R.id.frameContainer);
    }

    @Test
    public void theHomeRewardsTabShowsAContractorsRewardsAndClaimHistory() throws Exception {
        TestSupport.signIn(backend, "9000000301", "CONTRACTOR");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaims) != null);
        // From the home tab, RewardsFragment is nested: it is found by tag in the child manager of
        // the fragment in contain_main, not in contain_main itself.
        rewards = (RewardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contain_main)
                .getChildFragmentManager().findFragmentByTag(Constants.FRAG_TAG_REWARDS);
        assertEquals("Rewards", title());
        assertTrue(shown(R.id.tvRewards) && shown(R.id.tvClaims) && !shown(R.id.tvFulfilled));
        assertTrue(tabContent() instanceof RewardsListFragment);

        rewards.getView().findViewById(R.id.tvClaims).performClick();
        TestSupport.waitUntil(() -> tabContent() instanceof ClaimsFragment);
        assertEquals("Claim History", title());
    }

    @Test
    public void aTradePartnerSeesOnlyTheFulfilmentHistory() throws Exception {
        TestSupport.signIn(backend, "9000000302", "TRADE_PARTNER");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A broadcast, not a drawer row, brings the partner here; the wait covers its delivery and
        // the fragment transaction.
        activity.sendBroadcast(new Intent(Constants.MoveToRewardsFullFilled));
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contain_main) instanceof RewardsFragment);
        // On this path RewardsFragment sits directly in contain_main, unlike the home-tab path
        // above.
        rewards = (RewardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contain_main);
        assertEquals("Fulfillment History", title());
        assertTrue(!shown(R.id.tvRewards) && !shown(R.id.tvClaims) && shown(R.id.tvFulfilled));
        assertTrue(tabContent() instanceof RewardsFulfilledListFragment);

        // Another drawer screen takes its place, then the activity is recreated: no list is left behind.
        TestSupport.click(activity.findViewById(R.id.llSupport));
        // recreate rebuilds the activity and restores its fragments. The assertion checks that the
        // activity's own manager then holds nothing in frameContainer, now that the support screen
        // has replaced rewards.
        controller.recreate();
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.frameContainer));
    }
}
