/*
 * Opens Product info from the drawer and follows its section rows into ProductInfoDescActivity,
 * then a document into PdfActivity. Each next screen is built from the exact intent the previous
 * one started, so the extras passed between screens are tested too. A PDF document is expected to
 * load through the gview viewer URL, while a non-PDF link loads as it is. The literature link
 * starts a view of its own URL.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.backend.Backend;
import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.activity.PdfActivity;
import com.o4s.honeywell.activity.ProductInfoDescActivity;
import com.o4s.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductInfoFragmentTest {

    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, "9800000022", "CONTRACTOR");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llProductInfo).performClick();
        // The first section row appears only once the Product info screen has been swapped in, so
        // each test starts from it being shown.
        TestSupport.waitUntil(() -> main.findViewById(R.id.txt_section1) != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps a view and opens the screen it starts, as the system would. */
    private static <T extends Activity> T open(Activity from, android.view.View view, Class<T> screen) throws Exception {
        view.performClick();
        // peekNextStartedActivity leaves the intent in place, so the wait does not use up what the
        // next line reads.
        TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The target screen is built from that intent and taken through setup, so it reads the
        // same extras the app passed.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static android.view.View document(ProductInfoDescActivity section, int position) throws Exception {
        RecyclerView list = section.findViewById(R.id.recyclerView);
        // Rows bind after the section's list loads, so the holder at this position is waited for.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String loaded(PdfActivity pdf) {
        return shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void aSectionListsItsDocumentsAndEachOpensInTheViewer() throws Exception {
        ProductInfoDescActivity section = open(main, main.findViewById(R.id.txt_section1), ProductInfoDescActivity.class);
        assertEquals("Product range brochure", ((TextView) document(section, 0).findViewById(R.id.textView)).getText().toString());
        PdfActivity pdf = open(section, document(section, 0), PdfActivity.class);
        // A PDF document loads through the gview viewer with its file URL appended, while row 2
        // below, which is not a PDF, loads its URL directly.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://www.example.com/info-centre/product-range-brochure.pdf",
                loaded(pdf));
        pdf = open(section, document(section, 2), PdfActivity.class);
        assertEquals("https://www.example.com/info-centre/product-overview", loaded(pdf));
    }

    @Test
    public void eachSectionRowOpensItsOwnSectionAndTheLinkOpensTheLiterature() throws Exception {
        // Row i of rows opens the section whose title is titles[i], and the loop checks all four
        // sections this way.
        int[] rows = {R.id.txt_section1, R.id.txt_section2, R.id.txt_section3, R.id.txt_section4};
        int[] titles = {R.string.product_overview, R.string.applications, R.string.safety_and_handling, R.string.technical_data};
        for (int i = 0; i < rows.length; i++) {
            ProductInfoDescActivity section = open(main, main.findViewById(rows[i]), ProductInfoDescActivity.class);
            assertEquals(main.getString(titles[i]), ((TextView) section.findViewById(R.id.tvTitle)).getText().toString());
        }
        main.findViewById(R.id.txt_reference_link).performClick();
        // The literature link starts a view of this URL, and getNextStartedActivity reads it
        // without a new screen being built.
        assertEquals("https://www.coolant-supplier.example/europe/resources/literature/",
                shadowOf(main).getNextStartedActivity().getDataString());
    }
}
