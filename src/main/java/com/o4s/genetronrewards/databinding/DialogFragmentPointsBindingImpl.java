/*
 * Shows the user points, redeemed points and total points earned from the SchemeDetails held
 * inside a Data object. setMData stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then walks from Data to SchemeDetails, reads the three int counts, turns them
 * into strings and writes them to three text views. Construction maps the layout's ten view slots,
 * clears the lookup tags and calls invalidateAll, so the first pass runs without any data being
 * set. mDirtyFlags, guarded by the instance lock, is the only state passed from the setter to the
 * binding pass.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class DialogFragmentPointsBindingImpl extends DialogFragmentPointsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 hold views that have ids but no bound expressions; slot 0 is the root and
        // slots 1 to 3 are the three point texts.
        sViewsWithIds.put(R.id.tv_points_heading, 4);
        sViewsWithIds.put(R.id.iv_points_close, 5);
        sViewsWithIds.put(R.id.tv_points_summary, 6);
        sViewsWithIds.put(R.id.tv_current, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.tv_redeemed, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9 used in the id table and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFragmentPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // ivPointsClose comes from slot 5 and tvCurrentPointsActual from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.o4s.commons.uiutils.DTextView) bindings[7]
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[4]
            , (com.o4s.commons.uiutils.DTextView) bindings[6]
            , (com.o4s.commons.uiutils.DTextView) bindings[9]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            , (com.o4s.commons.uiutils.DTextView) bindings[8]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the three bound text views, the ones located by
        // tag during mapping.
        this.tvCurrentPointsActual.setTag(null);
        this.tvRedeemedPointsActual.setTag(null);
        this.tvTotalPointsActual.setTag(null);
        setRootTag(root);
        // Flag 0x2 forces the first pass even if setMData is never called; in that case all three
        // texts show "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; the 0x3 mask in executeBindings matches it, so a full
                // refresh follows.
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
        // Any other variable id leaves the binding unchanged and returns false, so callers can
        // tell the id does not belong to this layout.
        if (BR.mData == variableId) {
            setMData((com.o4s.genetronrewards.data.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMData(@Nullable com.o4s.genetronrewards.data.Data mData) {
        this.mMData = mData;
        synchronized(this) {
            // Bit 0x1 records the data change, and OR keeps any pending full refresh; the field is
            // set before the flag so the next pass reads the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock, so a change made during the
            // pass sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.o4s.genetronrewards.data.Data mData = mMData;
        java.lang.String mDataValueOfMDataSchemeDetailsTotalPointsEarned = null;
        com.o4s.genetronrewards.data.SchemeDetails mDataSchemeDetails = null;
        int mDataSchemeDetailsTotalPointsEarned = 0;
        int mDataSchemeDetailsUserPoints = 0;
        java.lang.String mDataValueOfMDataSchemeDetailsUserPoints = null;
        java.lang.String mDataValueOfMDataSchemeDetailsRedeemedPoints = null;
        int mDataSchemeDetailsRedeemedPoints = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Data or null scheme details leaves all three ints at 0.
                if (mData != null) {
                    // read mData.schemeDetails
                    mDataSchemeDetails = mData.getSchemeDetails();
                }


                if (mDataSchemeDetails != null) {
                    // read mData.schemeDetails.totalPointsEarned
                    mDataSchemeDetailsTotalPointsEarned = mDataSchemeDetails.getTotalPointsEarned();
                    // read mData.schemeDetails.userPoints
                    mDataSchemeDetailsUserPoints = mDataSchemeDetails.getUserPoints();
                    // read mData.schemeDetails.redeemedPoints
                    mDataSchemeDetailsRedeemedPoints = mDataSchemeDetails.getRedeemedPoints();
                }


                // read String.valueOf(mData.schemeDetails.totalPointsEarned)
                mDataValueOfMDataSchemeDetailsTotalPointsEarned = java.lang.String.valueOf(mDataSchemeDetailsTotalPointsEarned);
                // read String.valueOf(mData.schemeDetails.userPoints)
                mDataValueOfMDataSchemeDetailsUserPoints = java.lang.String.valueOf(mDataSchemeDetailsUserPoints);
                // read String.valueOf(mData.schemeDetails.redeemedPoints)
                mDataValueOfMDataSchemeDetailsRedeemedPoints = java.lang.String.valueOf(mDataSchemeDetailsRedeemedPoints);
        }
        // This check uses the same 0x3 mask as the read block, so values are read and written
        // together or not at all.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPointsActual, mDataValueOfMDataSchemeDetailsUserPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedPointsActual, mDataValueOfMDataSchemeDetailsRedeemedPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPointsActual, mDataValueOfMDataSchemeDetailsTotalPointsEarned);
        }
    }
    /**
     * Starts with all bits set; the constructor replaces the value with 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData
        flag 1 (0x2L): null
    flag mapping end*/
}
