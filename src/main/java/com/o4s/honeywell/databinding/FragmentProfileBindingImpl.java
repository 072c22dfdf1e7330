/*
 * Builds the profile binding from an inflated tree: mapBindings walks the tree once and fills a
 * fourteen-slot array, with the root in slot 0 and each id listed in sViewsWithIds in its own
 * slot. The private constructor casts those slots and passes them to the base constructor in field
 * order. No variables are bound, so the cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears mDirtyFlags and never writes to a view.
 */
package com.o4s.honeywell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the mapBindings array; slot 0 is kept for the root, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_user_type, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.ivPlus, 3);
        sViewsWithIds.put(R.id.tvFirstName, 4);
        sViewsWithIds.put(R.id.tvLastName, 5);
        sViewsWithIds.put(R.id.tvCompanyName, 6);
        sViewsWithIds.put(R.id.tvRegisteredAs, 7);
        sViewsWithIds.put(R.id.tvDesignation, 8);
        sViewsWithIds.put(R.id.tvPhoneNumber, 9);
        sViewsWithIds.put(R.id.tvEmailId, 10);
        sViewsWithIds.put(R.id.tvRegionName, 11);
        sViewsWithIds.put(R.id.tvRegion, 12);
        sViewsWithIds.put(R.id.btnUpdate, 13);
    }

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, the root plus thirteen mapped ids; chaining through this(...) lets
        // the array exist before super runs, since Java allows no statement ahead of the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: btnUpdate is mapped to slot 13 above, so
        // bindings[13] is cast to Button and passed first, and a changed slot must change in both
        // places; 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[6]
            , (com.o4s.commons.uiutils.DEditText) bindings[8]
            , (com.o4s.commons.uiutils.DEditText) bindings[10]
            , (com.o4s.commons.uiutils.DEditText) bindings[4]
            , (com.o4s.commons.uiutils.DEditText) bindings[5]
            , (com.o4s.commons.uiutils.DTextView) bindings[9]
            , (com.o4s.commons.uiutils.DTextView) bindings[12]
            , (com.o4s.commons.uiutils.DTextView) bindings[11]
            , (com.o4s.commons.uiutils.DTextView) bindings[7]
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            );
        // Clears the plain tag on the root before setRootTag records this binding on it under its
        // own key.
        this.container.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer, all ones, runs right after super returns; this call narrows
        // it to the single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any nonzero value counts as a pass pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing, since this class has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notice can arrive here to mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, so hasPendingBindings turns false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
