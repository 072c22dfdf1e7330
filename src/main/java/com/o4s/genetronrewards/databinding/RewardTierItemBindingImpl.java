/*
 * Concrete binding for a reward tier row. The Reward in mListData fills the threshold cell and the
 * expected-quantity cell, and through two adapters it also fills the level cell. Bit 0x2 marks a
 * new list value and 0x4 a full refresh. executeBindings acts only when one of these is set: it
 * reads the reward once and then applies all view updates together. The constructor maps five
 * slots, clears the tags of the root and the three text views, and calls invalidateAll so the
 * first pass fills every cell.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class RewardTierItemBindingImpl extends RewardTierItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier is placed by id, into slot 4; slots 1 to 3 are the text cells and slot
        // 0 is the root.
        sViewsWithIds.put(R.id.v_item_barrier, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RewardTierItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RewardTierItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTableJugOne.setTag(null);
        this.tvTableLevelBronze.setTag(null);
        this.tvTablePointsOne.setTag(null);
        setRootTag(root);
        // Comes last because it schedules a pass that writes the text views assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so the first pass runs even before listData is
                // set.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, which tells the caller the variable was not taken.
        if (BR.schemeData == variableId) {
            setSchemeData((com.o4s.genetronrewards.data.SchemeDetails) variable);
        }
        else if (BR.listData == variableId) {
            setListData((com.o4s.genetronrewards.data.Reward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchemeData(@Nullable com.o4s.genetronrewards.data.SchemeDetails SchemeData) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings does
        // not read it.
        this.mSchemeData = SchemeData;
    }
    @Override
    public void setListData(@Nullable com.o4s.genetronrewards.data.Reward ListData) {
        this.mListData = ListData;
        synchronized(this) {
            // Bit 0x2 is set under the lock before the rebind request, so the scheduled pass sees
            // the new reward.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listData);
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
            // Copying and clearing together means a setter called mid-pass sets its bit again and
            // gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listDataThresholdInt0x_Threshold_ = null;
        com.o4s.genetronrewards.data.Reward listData = mListData;
        java.lang.String listDataExpectedProductQuantityInt0x_ExpectedProductQuantity_ = null;
        int listDataThreshold = 0;
        int listDataExpectedProductQuantity = 0;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null reward both numbers stay 0, so both cells show "0"; a threshold of 500
            // and a quantity of 12 give "500" and "12".
            if (listData != null) {
                // read listData.threshold
                listDataThreshold = listData.getThreshold();
                // read listData.expectedProductQuantity
                listDataExpectedProductQuantity = listData.getExpectedProductQuantity();
            }


            // read String.valueOf(listData.threshold)
            listDataThresholdInt0x_Threshold_ = java.lang.String.valueOf(listDataThreshold);
            // read String.valueOf(listData.expectedProductQuantity)
            listDataExpectedProductQuantityInt0x_ExpectedProductQuantity_ = java.lang.String.valueOf(listDataExpectedProductQuantity);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableJugOne, listDataThresholdInt0x_Threshold_);
            // Both adapters target the same view, levelBgColorForTier before lowercaseLevel, and
            // each receives the possibly null reward.
            com.o4s.genetronrewards.adapters.BindingAdaptersKt.levelBgColorForTier(this.tvTableLevelBronze, listData);
            com.o4s.genetronrewards.adapters.BindingAdaptersKt.lowercaseLevel(this.tvTableLevelBronze, listData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTablePointsOne, listDataExpectedProductQuantityInt0x_ExpectedProductQuantity_);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schemeData
        flag 1 (0x2L): listData
        flag 2 (0x4L): null
    flag mapping end*/
}
