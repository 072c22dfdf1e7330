/*
 * Chooses one of four sets of title, document labels and document links from whichever section key
 * is present in the starting intent, and shows the labels in a vertical list. The click callback
 * hands the chosen link to PdfActivity as the "url" extra. Everything is set up once in onCreate;
 * the screen keeps no state after that.
 */
package com.o4s.honeywell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.honeywell.R;
import com.o4s.honeywell.adapter.ProductInfoListAdapter;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.common.Constants;
import com.o4s.commons.uiutils.DTextView;

/**
 * Lists the documents of one info-centre section. ProductInfoFragment tells the section by which
 * extra key it puts; a tapped document opens in PdfActivity.
 */
public class ProductInfoDescActivity extends BaseActivity {

    private ImageView ivBack;
    private DTextView tvTitle;
    private RecyclerView recyclerView;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info_desc);
        // The activity is kept as the context for the layout manager, the adapter and the click
        // lambda, which builds the PdfActivity intent from it.
        context = this;
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.recyclerView);

        // The back arrow uses the normal back handling instead of finishing directly.
        ivBack.setOnClickListener(v -> onBackPressed());

        int title;
        int labels;
        int links;
        Intent intent = getIntent();
        // Only the presence of a key counts, not its value. Keys are tested in the order 2, 3, 4,
        // so an intent carrying both section 3 and section 4 keys opens section 3. An intent with
        // none of them falls through to the product overview (section 1).
        if (intent.hasExtra(Constants.INFO_CENTER_SECTION_2_1)) {
            title = R.string.applications;
            labels = R.array.info_section_2_labels;
            links = R.array.info_section_2_links;
        } else if (intent.hasExtra(Constants.INFO_CENTER_SECTION_3_1)) {
            title = R.string.safety_and_handling;
            labels = R.array.info_section_3_labels;
            links = R.array.info_section_3_links;
        } else if (intent.hasExtra(Constants.INFO_CENTER_SECTION_4_1)) {
            title = R.string.technical_data;
            labels = R.array.info_section_4_labels;
            links = R.array.info_section_4_links;
        } else {
            title = R.string.product_overview;
            labels = R.array.info_section_1_labels;
            links = R.array.info_section_1_links;
        }
        // The title is a string resource id, so setText resolves it for the current locale.
        tvTitle.setText(title);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The labels and links handed to the adapter come from the same section's pair of arrays;
        // nothing here checks that their lengths match.
        ProductInfoListAdapter adapter = new ProductInfoListAdapter(context,
                getResources().getStringArray(labels),
                getResources().getStringArray(links),
                (link, position) -> {
                    // Each tap starts a new PdfActivity on top of this list, so back returns to
                    // the same section.
                    Intent pdfIntent = new Intent(context, PdfActivity.class);
                    // The link is passed on unchanged under the key "url", which the receiving
                    // screen has to read under the same name.
                    pdfIntent.putExtra("url", link);
                    startActivity(pdfIntent);
                });
        recyclerView.setAdapter(adapter);
    }
}
