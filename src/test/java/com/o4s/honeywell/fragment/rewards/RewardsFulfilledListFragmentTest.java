package com.o4s.honeywell.fragment.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.adapter.RewardsFulfilledAdapter;
import com.o4s.honeywell.common.Constants;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class RewardsFulfilledListFragmentTest {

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
        TestSupport.handOutRewards(backend, "9000000701", "9000000702", 11);
        TestSupport.signIn(backend, "9000000702", "TRADE_PARTNER");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaimedBy) != null);
        RecyclerView list = activity.findViewById(R.id.rvRewardsList);
        assertEquals(10, list.getAdapter().getItemCount());
        // Newest first: the last reward given was a R404A, to the contractor's company.
        TextView sku = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSKUName);
        TextView to = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvClaimedBy);
        assertEquals("Genetron® R404A", sku.getText().toString());
        assertEquals("Rao Cooling Services", to.getText().toString());

        // A next page that failed, or was not sent, is asked for again by a later scroll.
        failTheNextPageTwice(list);
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    /** Waits for the alert that tells a failed request, and gives its message. */
    private static String alertShown() throws Exception {
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    /**
     * The next page fails (the session has lapsed), then at a later scroll is not sent (no
     * connection when the delayed load runs); all is well again afterwards.
     */
    private static void failTheNextPageTwice(RecyclerView list) throws Exception {
        String token = TestSupport.pref().getString(Constants.ACCESS_TOKEN);
        TestSupport.pref().putString(Constants.ACCESS_TOKEN, "lapsed");
        list.scrollBy(0, 100000);
        assertEquals("Your session has expired. Please sign in again.", alertShown());
        TestSupport.pref().putString(Constants.ACCESS_TOKEN, token);

        ConnectivityManager connectivity = (ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        network.setActiveNetworkInfo(online);
        list.scrollBy(0, -300);
    }

    @Test
    public void rewardsRemovedOrReloadedWhileFilteredStaySoOnceTheFilterIsCleared() throws Exception {
        TestSupport.handOutRewards(backend, "9000000701", "9000000702", 4);
        TestSupport.signIn(backend, "9000000702", "TRADE_PARTNER");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaimedBy) != null);
        RewardsFulfilledAdapter given = (RewardsFulfilledAdapter) ((RecyclerView) activity.findViewById(R.id.rvRewardsList)).getAdapter();
        filter(given, "rao");
        given.remove(0);
        filter(given, "");
        assertEquals(3, given.getItemCount());
        filter(given, "rao");
        given.addAll(new ArrayList<>(given.getAll().subList(0, 1)));
        filter(given, "");
        assertEquals(1, given.getItemCount());
    }

    private static void filter(Filterable adapter, String text) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        adapter.getFilter().filter(text, count -> done.set(true));
        TestSupport.waitUntil(done::get);
    }
}
