/*
 * Robolectric tests of the rewards tab as a signed-in trade partner sees it: the rewards it has
 * handed out. Each test gets a fresh backend from TestSupport and hands out rewards as the
 * partner. It then signs the partner back in, builds MainActivity, taps the rewards tab and waits
 * until a row with a recipient has been bound. One test checks paging of ten rows per page, newest
 * first, including a retry of a failed page. The other checks that removals and reloads made while
 * a filter is applied survive clearing it.
 */
package com.o4s.honeywell.fragment.rewards;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.adapter.RewardsFulfilledAdapter;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RewardsFulfilledListFragmentTest {

    /**
     * Started before and stopped after every test, so each test reads the backend's data from
     * scratch.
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

    @Test
    public void aPartnersRewardsTabListsGivenRewardsTenAPageMoreOnScroll() throws Exception {
        // With the batch sizes in handOutRewards (4, 4, 2, 2), rewards one to ten use the first
        // three batches and the eleventh is the first of the last batch, the one checked as newest
        // below.
        TestSupport.handOutRewards(backend, "9000000701", "9000000702", 11);
        // handOutRewards leaves the contractor signed in, so the partner must be signed in again
        // to see the rewards it gave.
        TestSupport.signIn(backend, "9000000702", "TRADE_PARTNER");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        // Waiting for a recipient view, not just the list, makes sure the first page has been
        // bound into rows.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaimedBy) != null);
        RecyclerView list = activity.findViewById(R.id.rvRewardsList);
        // Ten of the eleven rewards are shown, so the first page holds ten.
        assertEquals(10, list.getAdapter().getItemCount());
        // Newest first: the last reward given was a R404A, to the contractor's company.
        TextView sku = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSKUName);
        // signIn names every CONTRACTOR's company this way, which shows the recipient is the
        // contractor.
        TextView to = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvClaimedBy);
        assertEquals("Genetron® R404A", sku.getText().toString());
        assertEquals("Rao Cooling Services", to.getText().toString());

        // A next page that failed, or was not sent, is asked for again by a later scroll.
        TestSupport.failTheNextPageTwice(list);
        // After the two spoiled attempts, this scroll must load the eleventh reward.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }
    @Test
    public void rewardsRemovedOrReloadedWhileFilteredStaySoOnceTheFilterIsCleared() throws Exception {
        // Four rewards, all to the same contractor, so the filter "rao" below keeps them all in
        // view.
        TestSupport.handOutRewards(backend, "9000000701", "9000000702", 4);
        TestSupport.signIn(backend, "9000000702", "TRADE_PARTNER");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaimedBy) != null);
        RewardsFulfilledAdapter given = (RewardsFulfilledAdapter) ((RecyclerView) activity.findViewById(R.id.rvRewardsList)).getAdapter();
        TestSupport.filter(given, "rao");
        // Removed while filtered; clearing the filter must not bring it back, so three of four
        // remain.
        given.remove(0);
        TestSupport.filter(given, "");
        assertEquals(3, given.getItemCount());
        TestSupport.filter(given, "rao");
        // A subList is only a view of the list getAll() returns, so it is copied first. After
        // clearing the filter the count is 1, not 4, so addAll replaced the list rather than
        // appending to it.
        given.addAll(new ArrayList<>(given.getAll().subList(0, 1)));
        TestSupport.filter(given, "");
        assertEquals(1, given.getItemCount());
    }
}
