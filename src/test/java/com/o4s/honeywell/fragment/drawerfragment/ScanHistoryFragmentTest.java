package com.o4s.honeywell.fragment.drawerfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.retrofit.ApiClient;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class ScanHistoryFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, "9000000101", "CONTRACTOR");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Codes of a batch in backend-data.json: prefix + serials from..to. */
    private static String[] codes(String prefix, int from, int to) {
        // Both ends are inclusive: 100001..100012 gives 12 codes.
        String[] codes = new String[to - from + 1];
        for (int i = 0; i < codes.length; i++) codes[i] = prefix + (from + i);
        return codes;
    }

    private RecyclerView openFromTheDrawer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.llScanHistory).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.recycler_view) != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Wait for the first page, not just the adapter.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static boolean shown(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theDrawerRowListsScansAndClaimsTwentyAPageMoreOnScroll() throws Exception {
        // 12 + 12 scans, one claim and one rescan make 26 entries, more than the first page of 20.
        TestSupport.scanIn(codes("GT-R410A-", 100001, 100012));
        TestSupport.scanIn(codes("GT-R134A-", 200001, 200012));
        // A scheme claim of five R410A products (the scheme screens' POST reward/claim), then a code scanned again.
        String claim = "{\"schemeCode\":\"GENETRON-2024\",\"rewardId\":\"rw-bronze\",\"distributorId\":\"dist-1\","
                + "\"productMap\":[{\"quantity\":5,\"sku\":{\"code\":\"genetron-az-20-r410-a\"}}]}";
        ApiClient.getClient(TestSupport.context()).callFactory().newCall(new Request.Builder()
                .url(backend.baseUrl() + "reward/claim")
                .post(RequestBody.create(MediaType.parse("application/json"), claim)).build()).execute().close();
        TestSupport.scanIn("GT-R410A-100001");

        RecyclerView list = openFromTheDrawer();
        assertEquals(20, list.getAdapter().getItemCount());
        // Newest first: the scan again (Verified, no points), the claim (badge, points taken), then an Original scan.
        assertEquals("Verified", text(list, 0, R.id.txt_scan_status));
        // A repeated scan earns no points, so its points view is hidden.
        assertFalse(shown(list, 0, R.id.tv_points));
        assertTrue(shown(list, 1, R.id.tv_reward_or_promotion));
        assertFalse(shown(list, 1, R.id.txt_sku_name));
        // The claim of quantity 5 shows as 5 points taken.
        assertEquals("Points: -5", text(list, 1, R.id.tv_points));
        assertEquals("Original", text(list, 2, R.id.txt_scan_status));
        // Position 2 is R134A because the list is newest first and that batch was scanned after
        // R410A.
        assertEquals("Genetron® R134A", text(list, 2, R.id.txt_sku_name));
        assertEquals("Points: 1", text(list, 2, R.id.tv_points));

        // A next page that failed, or was not sent, is asked for again by a later scroll.
        TestSupport.failTheNextPageTwice(list);
        list.scrollBy(0, 100000);
        // 26 = 24 scans + 1 claim + 1 rescan, all now loaded.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 26);
    }

    /** Scrolls back a little, then down to the end, so that the list reports a downward scroll. */
    private static void scrollToTheEnd(RecyclerView list) {
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
    }

    @Test
    public void aFullPageAsksOnceMoreAndTheLastPageStopsPaging() throws Exception {
        // 12 + 8 = 20 entries: exactly one full page.
        TestSupport.scanIn(codes("GT-R410A-", 100001, 100012));
        TestSupport.scanIn(codes("GT-R407C-", 300001, 300008));
        RecyclerView list = openFromTheDrawer();
        assertEquals(20, list.getAdapter().getItemCount());

        // A full page may not be the last: the next one is asked for (with its progress dialog) and comes back empty.
        Dialog firstPage = ShadowDialog.getLatestDialog();
        scrollToTheEnd(list);
        // A new dialog that has closed shows the second page request has finished.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != firstPage && !ShadowDialog.getLatestDialog().isShowing());
        // The empty page adds nothing.
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(list.isShown());

        // That was the last page: scrolling to the end again asks for nothing.
        Dialog lastPage = ShadowDialog.getLatestDialog();
        scrollToTheEnd(list);
        // Give any request time to open its dialog; none should appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(lastPage, ShadowDialog.getLatestDialog());
    }
    @Test
    public void leavingBeforeAnEmptyFirstPageArrivesIsNoCrash() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The backend stand-in answers one call at a time: it answers the history only once the user has gone home.
        synchronized (backend) {
            TestSupport.click(activity.findViewById(R.id.llScanHistory));
            TestSupport.click(activity.findViewById(R.id.llHome));
        }
        // Wait a second past the taps so the late empty answer arrives after leaving; the test
        // passes if nothing throws.
        long answered = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > answered);
    }
}
