/*
 * Turns an inflated view's layout id and root tag into the matching binding object for six
 * layouts. getDataBinder maps the resource id to a small local id, checks that the root tag names
 * the same layout, and builds the binding. getLayoutId maps a tag back to a resource id, and
 * convertBrIdToString names variable ids. Unknown layouts give null or 0, so another mapper, such
 * as the one collectDependencies returns, can handle them.
 */
package com.o4s.honeywell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.databinding.FragmentCampaignBindingImpl;
import com.o4s.honeywell.databinding.FragmentCampaignNotificationBindingImpl;
import com.o4s.honeywell.databinding.FragmentNotificationBindingImpl;
import com.o4s.honeywell.databinding.FragmentProfileBindingImpl;
import com.o4s.honeywell.databinding.FragmentSelectEnvironmentBindingImpl;
import com.o4s.honeywell.databinding.ScanHistoryListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes, by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 can mean
     * "not one of these layouts".
     */
    private static final int LAYOUT_FRAGMENTCAMPAIGN = 1;
    private static final int LAYOUT_FRAGMENTCAMPAIGNNOTIFICATION = 2;
    private static final int LAYOUT_FRAGMENTNOTIFICATION = 3;
    private static final int LAYOUT_FRAGMENTPROFILE = 4;
    private static final int LAYOUT_FRAGMENTSELECTENVIRONMENT = 5;
    private static final int LAYOUT_SCANHISTORYLISTITEM = 6;
    /**
     * Sized for the six entries put into it below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaign, LAYOUT_FRAGMENTCAMPAIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaign_notification, LAYOUT_FRAGMENTCAMPAIGNNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_environment, LAYOUT_FRAGMENTSELECTENVIRONMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_history_list_item, LAYOUT_SCANHISTORYLISTITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_profile gives 4 and falls into the LAYOUT_FRAGMENTPROFILE
        // case, while a layout not put into this table gives 0 and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked, so it fails at once rather
            // than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTCAMPAIGN: {
                    // The tag must match this layout exactly. A known layout with any other tag
                    // throws IllegalArgumentException instead of building the wrong binding.
                    if ("layout/fragment_campaign_0".equals(tag)) {
                        return new FragmentCampaignBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_campaign is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCAMPAIGNNOTIFICATION: {
                    if ("layout/fragment_campaign_notification_0".equals(tag)) {
                        return new FragmentCampaignNotificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_campaign_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATION: {
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new FragmentNotificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSELECTENVIRONMENT: {
                    if ("layout/fragment_select_environment_0".equals(tag)) {
                        return new FragmentSelectEnvironmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_environment is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANHISTORYLISTITEM: {
                    if ("layout/scan_history_list_item_0".equals(tag)) {
                        return new ScanHistoryListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_history_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For layouts inflated with several roots. None of these six is built here: after the tag
        // check on the first view, every path returns null or throws.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A reverse lookup from a root tag such as "layout/fragment_profile_0" to its layout
        // resource id; a null or unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The tables live in nested classes so each is built only when first used, since a Java class
     * is initialised on first access rather than together with the mapper.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/fragment_campaign_0", R.layout.fragment_campaign);
            sKeys.put("layout/fragment_campaign_notification_0", R.layout.fragment_campaign_notification);
            sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_select_environment_0", R.layout.fragment_select_environment);
            sKeys.put("layout/scan_history_list_item_0", R.layout.scan_history_list_item);
        }
    }
}
