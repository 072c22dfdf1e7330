/*
 * Opens the scan result screen directly, passing a list of codes and a multi-batch flag as extras,
 * after seeding the test backend with earlier scans. The first test gives four codes in batch
 * mode. It checks each row's verdict, serial, points and fake marker, then rebinds one view holder
 * across positions. The second test gives one unknown code outside batch mode and checks that only
 * the invalid product panel shows. Each test signs in against a fresh backend started in setUp and
 * stopped in tearDown.
 */
package com.o4s.honeywell.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Constants;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The result screen as ScanFragment opens it with the scanned codes. */
    private static ScanResultActivity showResults(boolean multiBatch, String... codes) {
        // setup() takes the activity through create, start and resume, so its loading has begun
        // when this returns.
        Intent intent = new Intent(TestSupport.context(), ScanResultActivity.class)
                .putExtra(Constants.ARRAY_LIST_SCAN_RESULT, new ArrayList<>(Arrays.asList(codes)))
                .putExtra(Constants.IS_MULTI_BATCH_SELECTED, multiBatch);
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        // A missing id or a non-TextView makes this throw, which fails the test at the lookup.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCodeOfABatchGetsItsVerdict() throws Exception {
        // Two contractors each scan one code. The last sign-in leaves 9000000052 as the current
        // user, so 300002 is that user's own scan and 300001 is another user's.
        TestSupport.signIn(backend, "9000000051", "CONTRACTOR");
        TestSupport.scanIn("GT-R407C-300001");
        TestSupport.signIn(backend, "9000000052", "CONTRACTOR");
        TestSupport.scanIn("GT-R407C-300002");

        // Expected verdicts by position: 400001 unscanned gives Original, 300002 gives Verified,
        // 300001 gives Used, and GT-FAKE-1 is marked fake.
        ScanResultActivity results = showResults(true, "GT-R404A-400001", "GT-R407C-300002", "GT-R407C-300001", "GT-FAKE-1");
        RecyclerView rows = results.findViewById(R.id.rvScanResult);
        // Verdicts load asynchronously, so the test polls until all four rows are in the adapter.
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        // Room for every row, so that each is laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // Without an explicit layout, findViewByPosition would return null for rows that were
        // never laid out.
        rows.layout(0, 0, 480, 8000);

        // The signed-in role CONTRACTOR is shown as "Contractor" in the title bar.
        assertEquals("Contractor", text(results.findViewById(R.id.llTitleScanResult), R.id.tvUserType));
        // In this mixed batch the invalid product panel and the body both show; in the single
        // unknown code case below, the body is gone.
        assertEquals(View.VISIBLE, results.findViewById(R.id.llInvalidProduct).getVisibility());
        assertEquals(View.VISIBLE, results.findViewById(R.id.llBody).getVisibility());
        View original = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("Original", text(original, R.id.tvResult));
        assertEquals("Genetron® R404A", text(original, R.id.tvSKUName));
        assertEquals("400001", text(original, R.id.tvSrNo));
        // Points text is the points string followed by the count, here 1 for the original code.
        assertEquals(results.getString(R.string.points) + "1", text(original, R.id.tv_result_points));
        View verified = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("Verified", text(verified, R.id.tvResult));
        // A verified code's row hides the points line entirely rather than showing zero.
        assertEquals(View.GONE, verified.findViewById(R.id.tv_result_points).getVisibility());
        assertEquals("Used", text(rows.getLayoutManager().findViewByPosition(2), R.id.tvResult));
        View fake = rows.getLayoutManager().findViewByPosition(3);
        assertEquals(View.GONE, fake.findViewById(R.id.tvResult).getVisibility());
        assertEquals(View.VISIBLE, fake.findViewById(R.id.iv_fake).getVisibility());

        // A row reused for the other kind of code shows only that code.
        RecyclerView.Adapter adapter = rows.getAdapter();
        // Creating and binding by hand, outside layout, lets one holder be bound to different
        // positions in turn.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 3);
        // After binding the fake code over a valid one, the refrigerant type must be emptied
        // rather than left from position 0.
        assertEquals("", text(row.itemView, R.id.tvRegfrigerantType));
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tvResult).getVisibility());
        // Rebinding position 0 must bring back the verdict and hide the fake marker, so each bind
        // sets both visibilities itself.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_fake).getVisibility());
    }

    @Test
    public void aSingleUnknownCodeShowsOnlyTheInvalidProductPanel() throws Exception {
        TestSupport.signIn(backend, "9000000053", "TRADE_PARTNER");
        ScanResultActivity results = showResults(false, "NOT-A-CODE");
        View panel = results.findViewById(R.id.llInvalidProduct);
        TestSupport.waitUntil(() -> panel.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, results.findViewById(R.id.llBody).getVisibility());
        assertEquals("Trade Partner", text(results.findViewById(R.id.llTitleScanResult), R.id.tvUserType));
    }
}
