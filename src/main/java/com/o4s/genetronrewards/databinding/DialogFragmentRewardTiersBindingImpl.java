/*
 * Connects the dialog_fragment_reward_tiers layout to its Data variable, but writes nothing to any
 * view. setMData only stores the reference, and executeBindings only clears the dirty flags under
 * the instance lock. The constructor maps the layout's ten slots, hands nine views to the base
 * class, clears the root's tag and calls invalidateAll, which sets flag 0x2 and requests a pass.
 * The exposed view fields, such as rvRewardTier, are what other code can fill.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class DialogFragmentRewardTiersBindingImpl extends DialogFragmentRewardTiersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All nine child views are id-only and take slots 1 to 9, and slot 0 is the root, so only
        // the root needs its tag cleared.
        sViewsWithIds.put(R.id.tv_reward_tiers_heading, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_reward_tier_minimum, 3);
        sViewsWithIds.put(R.id.cl_reward_tier_table, 4);
        sViewsWithIds.put(R.id.tv_table_reward, 5);
        sViewsWithIds.put(R.id.v_table_horizontal, 6);
        sViewsWithIds.put(R.id.v_table_vertical, 7);
        sViewsWithIds.put(R.id.tv_table_level, 8);
        sViewsWithIds.put(R.id.rv_reward_tier, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentRewardTiersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFragmentRewardTiersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order; for example, clRewardTierTable
        // comes from slot 4 and rvRewardTier from slot 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[8]
            , (com.o4s.commons.uiutils.DTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.mData == variableId) {
            setMData((com.o4s.genetronrewards.data.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMData(@Nullable com.o4s.genetronrewards.data.Data mData) {
        // No flag is set and no rebind is requested, so getMData returns the new value while the
        // views stay as they are.
        this.mMData = mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false after this pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor replaces the value with 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
