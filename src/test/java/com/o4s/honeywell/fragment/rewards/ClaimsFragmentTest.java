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
import com.o4s.honeywell.adapter.ClaimsListAdapter;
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
        TestSupport.handOutRewards(backend, "9000000601", "9000000602", 11);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaims) != null);
        activity.findViewById(R.id.tvClaims).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvFulfilledBy) != null);
        RecyclerView list = activity.findViewById(R.id.rvRewardsList);
        assertEquals(10, list.getAdapter().getItemCount());
        // Newest first: the last reward was a R404A, handed out by the partner's company.
        TextView sku = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSKUName);
        TextView by = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFulfilledBy);
        assertEquals("Genetron® R404A", sku.getText().toString());
        assertEquals("Cool Parts Trading", by.getText().toString());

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
    public void claimsLoadedWhileFilteredAreTheOnesShownOnceTheFilterIsCleared() throws Exception {
        TestSupport.handOutRewards(backend, "9000000601", "9000000602", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabRewards).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvClaims) != null);
        activity.findViewById(R.id.tvClaims).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.tvFulfilledBy) != null);
        ClaimsListAdapter claims = (ClaimsListAdapter) ((RecyclerView) activity.findViewById(R.id.rvRewardsList)).getAdapter();
        filter(claims, "cool");
        claims.addAll(new ArrayList<>(claims.getAll().subList(0, 1)));
        filter(claims, "");
        assertEquals(1, claims.getItemCount());
    }

    private static void filter(Filterable adapter, String text) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        adapter.getFilter().filter(text, count -> done.set(true));
        TestSupport.waitUntil(done::get);
    }
}
