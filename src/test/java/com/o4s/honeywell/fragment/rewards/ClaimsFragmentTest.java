/*
 * Covers the Claim History tab, which lists the rewards a contractor has received. handOutRewards
 * prepares the rewards between two users before the activity is built, and each test goes from the
 * Rewards tab to the Claims tab and then waits for a bound row. The first test checks paging by
 * ten and that a failed next page is asked for again on a later scroll. The second checks which
 * items the adapter shows once a filter is cleared after items were added during filtering.
 */
package com.o4s.honeywell.fragment.rewards;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.adapter.ClaimsListAdapter;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ClaimsFragmentTest {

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
    public void theClaimHistoryTabListsReceivedRewardsTenAPageMoreOnScroll() throws Exception {
        // Eleven rewards make one full page of ten plus one more, so a final count of 11 shows
        // that exactly one further page was appended.
        TestSupport.handOutRewards(backend, "9000000601", "9000000602", 11);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaims) != null);
        activity.findViewById(R.id.tvClaims).performClick();
        // tvFulfilledBy exists only inside a bound row, so this waits for the first page to
        // arrive.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvFulfilledBy) != null);
        RecyclerView list = activity.findViewById(R.id.rvRewardsList);
        assertEquals(10, list.getAdapter().getItemCount());
        // Newest first: the last reward was a R404A, handed out by the partner's company.
        TextView sku = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSKUName);
        TextView by = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFulfilledBy);
        assertEquals("Genetron® R404A", sku.getText().toString());
        assertEquals("Cool Parts Trading", by.getText().toString());

        // A next page that failed, or was not sent, is asked for again by a later scroll.
        TestSupport.failTheNextPageTwice(list);
        // The large scroll reaches the end of the list; the wait lets the failed attempts pass
        // before the second page lands.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }
    @Test
    public void claimsLoadedWhileFilteredAreTheOnesShownOnceTheFilterIsCleared() throws Exception {
        TestSupport.handOutRewards(backend, "9000000601", "9000000602", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaims) != null);
        activity.findViewById(R.id.tvClaims).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvFulfilledBy) != null);
        ClaimsListAdapter claims = (ClaimsListAdapter) ((RecyclerView) activity.findViewById(R.id.rvRewardsList)).getAdapter();
        // Three claims are loaded, the filter is set to "cool", and a copy of the first claim is
        // added while it is active. After the filter is cleared, only that one added claim must be
        // shown, not the three loaded before.
        TestSupport.filter(claims, "cool");
        // The sublist is copied into a new ArrayList, so the adapter never receives a view backed
        // by its own list.
        claims.addAll(new ArrayList<>(claims.getAll().subList(0, 1)));
        TestSupport.filter(claims, "");
        assertEquals(1, claims.getItemCount());
    }
}
