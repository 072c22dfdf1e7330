/*
 * Builds the environment selection binding: mapBindings fills a nine-slot array from the inflated
 * tree, and the constructor casts each slot into the base fields. The root ConstraintLayout in
 * slot 0 is kept privately. Nothing is bound to the views, so the dirty-flag cycle only sets and
 * clears mDirtyFlags.
 */
package com.o4s.honeywell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.R;

public class FragmentSelectEnvironmentBindingImpl extends FragmentSelectEnvironmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for mapBindings, with 0 left for the root.
        sViewsWithIds.put(R.id.imgCross, 1);
        sViewsWithIds.put(R.id.tvCurrentEnvironment, 2);
        sViewsWithIds.put(R.id.tvCurrentEnvironmentValue, 3);
        sViewsWithIds.put(R.id.tvEnterEnv, 4);
        sViewsWithIds.put(R.id.etEnv, 5);
        sViewsWithIds.put(R.id.tvOr, 6);
        sViewsWithIds.put(R.id.spnEnvironment, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
    }
    /**
     * Root ConstraintLayout from slot 0, held here because the base class declares no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectEnvironmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover the root plus eight mapped ids; the this(...) chain builds the array
        // before super runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSelectEnvironmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base fields: etEnv is mapped to slot 5, so bindings[5] is cast to
        // EditText and passed second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing anything, as there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending state; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
