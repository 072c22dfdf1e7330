/*
 * Concrete binding for dialog_fragment_receive_claim. The constructor maps the tree once into four
 * slots, with slot 0 as the root ConstraintLayout, and hands slots 1 to 3 to the parent in its
 * parameter order. The layout declares no variables or observable fields, so binding only sets and
 * clears a single dirty bit.
 */
package com.o4s.claimrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.claimrewards.R;

public class DialogFragmentReceiveClaimBindingImpl extends DialogFragmentReceiveClaimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Heading, close image and instructions get slots 1, 2 and 3 in the order they are listed
        // here.
        sViewsWithIds.put(R.id.tv_receive_heading, 1);
        sViewsWithIds.put(R.id.iv_receive_close, 2);
        sViewsWithIds.put(R.id.tv_receive_instructions, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentReceiveClaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentReceiveClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the close image first, so slot 2 comes before slot 1. Each cast must
        // match the parent's parameter type or construction throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Replaces the layout marker tag on the root with this binding via setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit replaces the all-ones start value and marks one rebind as
                // pending.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is all that running the
            // bindings does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
