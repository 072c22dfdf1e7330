/*
 * Maps layout resource ids and root view tags to the binding classes for four layouts.
 * getDataBinder first turns the resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding. getLayoutId runs the reverse
 * lookup, from tag to resource id, through InnerLayoutIdLookup. Unknown ids and tags yield null or
 * 0 rather than an error, and collectDependencies supplies the base adapters mapper as the one
 * further mapper.
 */
package com.o4s.claimrewards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.o4s.claimrewards.databinding.ClaimHistoryItemBindingImpl;
import com.o4s.claimrewards.databinding.DialogFragmentQrScanBindingImpl;
import com.o4s.claimrewards.databinding.DialogFragmentReceiveClaimBindingImpl;
import com.o4s.claimrewards.databinding.FragmentClaimHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * mean "not one of these layouts".
     */
    private static final int LAYOUT_CLAIMHISTORYITEM = 1;
    private static final int LAYOUT_DIALOGFRAGMENTQRSCAN = 2;
    private static final int LAYOUT_DIALOGFRAGMENTRECEIVECLAIM = 3;
    private static final int LAYOUT_FRAGMENTCLAIMHISTORY = 4;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.claim_history_item, LAYOUT_CLAIMHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_qr_scan, LAYOUT_DIALOGFRAGMENTQRSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_receive_claim, LAYOUT_DIALOGFRAGMENTRECEIVECLAIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_claim_history, LAYOUT_FRAGMENTCLAIMHISTORY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that is not in the table maps to 0; the test below then skips straight to
        // returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is treated as an error, not as an unknown
            // layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CLAIMHISTORYITEM: {
                    // The tag must match this exact string, including the "_0" suffix; any other
                    // tag throws IllegalArgumentException that reports the tag received.
                    if ("layout/claim_history_item_0".equals(tag)) {
                        return new ClaimHistoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for claim_history_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTQRSCAN: {
                    if ("layout/dialog_fragment_qr_scan_0".equals(tag)) {
                        return new DialogFragmentQrScanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_qr_scan is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTRECEIVECLAIM: {
                    if ("layout/dialog_fragment_receive_claim_0".equals(tag)) {
                        return new DialogFragmentReceiveClaimBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_receive_claim is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCLAIMHISTORY: {
                    if ("layout/fragment_claim_history_0".equals(tag)) {
                        return new FragmentClaimHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_claim_history is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the lookup table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This array overload never builds a binding: it returns null in every case, after
        // throwing if the first view of a known layout has no tag.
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
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for unknown tags, and the null is checked before unboxing so it
        // becomes 0 instead of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 14 (BR.viewModel) are registered; any other id yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Sized for its two entries; ids that are not keys come back from get as null.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(14, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the same tag strings that getDataBinder checks, so the two lookups stay
         * inverses of each other.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/claim_history_item_0", R.layout.claim_history_item);
            sKeys.put("layout/dialog_fragment_qr_scan_0", R.layout.dialog_fragment_qr_scan);
            sKeys.put("layout/dialog_fragment_receive_claim_0", R.layout.dialog_fragment_receive_claim);
            sKeys.put("layout/fragment_claim_history_0", R.layout.fragment_claim_history);
        }
    }
}
