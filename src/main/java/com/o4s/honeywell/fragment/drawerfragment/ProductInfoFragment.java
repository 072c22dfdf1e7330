/*
 * Shows the product information menu and opens a screen for the tapped entry. Sections one to four
 * each start ProductInfoDescActivity with a different extra key holding the section number. The
 * reference link entry opens a fixed web address with a view intent. Creating the view sends an
 * off_logout broadcast.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.ProductInfoDescActivity;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Constants;

public class ProductInfoFragment extends BaseFragment {
    @BindView(R.id.txt_section1)
    LinearLayout txtSection1;
    @BindView(R.id.txt_section2)
    LinearLayout txtSection2;
    @BindView(R.id.txt_section3)
    LinearLayout txtSection3;
    Unbinder unbinder;
    @BindView(R.id.container)
    LinearLayout container;
    private Context context;

    public static ProductInfoFragment newInstance() {
        return new ProductInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        context.sendBroadcast(new Intent("off_logout"));
        return view;
    }

    @OnClick({R.id.txt_section1, R.id.txt_section2, R.id.txt_section3, R.id.txt_section4, R.id.txt_reference_link})
    public void onViewClicked(View view) {
        // Built once for every case, although the reference link case ignores it and uses its own
        // intent.
        Intent intent = new Intent(context, ProductInfoDescActivity.class);
        // txt_section4 and txt_reference_link have no fields here but still reach this method
        // through the click binding; any other id does nothing.
        switch (view.getId()) {
            case R.id.txt_section1:
                // The key differs per section and the value is the section number; for example,
                // section 2 puts 2 under INFO_CENTER_SECTION_2_1.
                intent.putExtra(Constants.INFO_CENTER_SECTION_1_1, 1);
                startActivity(intent);
                break;
            case R.id.txt_section2:

                intent.putExtra(Constants.INFO_CENTER_SECTION_2_1, 2);
                startActivity(intent);

                break;
            case R.id.txt_section3:

                intent.putExtra(Constants.INFO_CENTER_SECTION_3_1, 3);
                startActivity(intent);

                break;
            case R.id.txt_section4:

                intent.putExtra(Constants.INFO_CENTER_SECTION_4_1, 4);


                startActivity(intent);

                break;
            case R.id.txt_reference_link:


                final Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse("https://www.coolant-supplier.example/europe/resources/literature/"));
                startActivity(browserIntent);

                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding also removes the five click listeners set by the binding.
        unbinder.unbind();
    }
}
