/*
 * Checks the home tab for a contractor who has scanned codes beforehand. The tab shows the user's
 * name and role, and one card per scanned SKU with its scan count. A card's links open a document,
 * a video or an infographic. Documents wait for storage permission and videos open at once, and a
 * card reused for another SKU must drop the N40 card's extras.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * This order is the one the permission request is checked against and the one the grant is
     * passed back with.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A contractor who has scanned these codes opens the app on the home tab. */
    private RecyclerView openHome(String phone, String... codes) throws Exception {
        TestSupport.signIn(backend, phone, "CONTRACTOR");
        // The codes are recorded before the activity is built, so the home cards load with them
        // already counted.
        TestSupport.scanIn(codes);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        // Cards load asynchronously, and the wait ends once at least one is laid out.
        TestSupport.waitUntil(() -> cards.getChildCount() > 0);
        return cards;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Each call removes the intent it returns, so consecutive calls see consecutive starts.
     */
    private Intent opened() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theUserAndACardPerScannedSkuWithItsCountAndLinks() throws Exception {
        // The three codes hold two R410A and one N40, which gives two cards with counts "2" and
        // "1".
        RecyclerView cards = openHome("9000000011", "GT-R410A-100001", "GT-R410A-100002", "SL-N40-500001");
        View home = main.findViewById(R.id.layout_content);
        assertEquals("Asha Rao", text(home, R.id.tvFullName));
        assertEquals("Contractor", text(home, R.id.txtUserType));

        assertEquals(2, cards.getAdapter().getItemCount());
        View r410a = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("Genetron® R410A", text(r410a, R.id.txt_reward));
        assertEquals("2", text(r410a, R.id.txt_status_value));
        View n40 = cards.getLayoutManager().findViewByPosition(1);
        assertEquals("1", text(n40, R.id.txt_status_value));
        assertEquals("Infographics", text(n40, R.id.tv_info_table_pt_chart));

        // Storage is granted before the tap, so the MSDS document opens straight away as an
        // ACTION_VIEW of its URL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        TestSupport.click(r410a.findViewById(R.id.llMSDS));
        Intent msds = opened();
        assertEquals(Intent.ACTION_VIEW, msds.getAction());
        assertEquals("https://www.example.com/docs/r410a-msds.pdf", msds.getDataString());
    }

    @Test
    public void aVideoOpensAtOnceWhileADocumentWaitsForTheStoragePermission() throws Exception {
        View n40 = openHome("9000000012", "SL-N40-500002").getLayoutManager().findViewByPosition(0);
        TestSupport.click(n40.findViewById(R.id.llVideos));
        // The video link opens with no permission step.
        assertEquals(main.getString(R.string.honeywell_new_sku_youtube_link), opened().getDataString());

        TestSupport.click(n40.findViewById(R.id.llPtCharts));
        // Without storage permission, the tap starts the permission request, which Robolectric
        // records as an ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, opened().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The grant is passed back by hand with the original request code, after which the
        // document opens.
        main.onRequestPermissionsResult(asked.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // This SKU's card links its infographic where others link a PT chart.
        assertEquals("https://www.example.com/docs/n40-infographic.pdf", opened().getDataString());
    }

    @Test
    public void aCardReusedForAnotherSkuShowsNoneOfTheN40CardsLinksLabelOrTint() throws Exception {
        RecyclerView cards = openHome("9000000013", "GT-R410A-100001", "GT-R410A-100002", "SL-N40-500001");
        // One holder is bound first to position 1, the N40 card, then to position 0, an R410A
        // card, so anything the N40 bind left behind would remain visible.
        RecyclerView.ViewHolder card = cards.getAdapter().createViewHolder(cards, 0);
        cards.getAdapter().bindViewHolder(card, 1);
        cards.getAdapter().bindViewHolder(card, 0);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.llRetrofit).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.llVideos).getVisibility());
        assertEquals(main.getString(R.string.pt_chart), text(card.itemView, R.id.tv_info_table_pt_chart));
        // The N40 bind tints the card, and a null colour filter shows the tint was removed for the
        // R410A card.
        assertNull(card.itemView.findViewById(R.id.ll_home_product_item).getBackground().getColorFilter());
    }
}
