/*
 * Binds one Reward to a row of views: the reward supplies the image, the name text and a "Points :
 * N" label, while a second variable of type Data is only stored. Setters record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, and when the reward bit or the full-refresh bit is set it pushes the reward's
 * values to the views. The constructor calls invalidateAll last, so the first pass always
 * refreshes all three views.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class JugLevelItemBindingImpl extends JugLevelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids listed here fill slots 4 to 8; slots 0 to 3 hold the root, the image and the two
        // texts that executeBindings writes.
        sViewsWithIds.put(R.id.cl_claim_now_jug_one, 4);
        sViewsWithIds.put(R.id.tv_claim_now_jug, 5);
        sViewsWithIds.put(R.id.v_jug_barrier, 6);
        sViewsWithIds.put(R.id.v_jug_underline, 7);
        sViewsWithIds.put(R.id.v_invalid, 8);
    }

    public JugLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the array length, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private JugLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[5]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.clJugLevelItem.setTag(null);
        this.ivJug.setTag(null);
        this.tvJugName.setTag(null);
        this.tvJugPointsLevel.setTag(null);
        setRootTag(root);
        // This call comes last, after every view field is assigned, because it schedules the pass
        // that writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and falls inside the 0x5 mask tested in
                // executeBindings, so a pass runs even with no reward set.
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
        // An unknown id leaves variableSet false, which tells the caller the id was not handled.
        if (BR.mRewardData == variableId) {
            setMRewardData((com.o4s.genetronrewards.data.Reward) variable);
        }
        else if (BR.mData == variableId) {
            setMData((com.o4s.genetronrewards.data.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMRewardData(@Nullable com.o4s.genetronrewards.data.Reward MRewardData) {
        this.mMRewardData = MRewardData;
        synchronized(this) {
            // Bit 0x1 is set under the lock before the rebind request, so the scheduled pass sees
            // the new reward.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mRewardData);
        super.requestRebind();
    }
    @Override
    public void setMData(@Nullable com.o4s.genetronrewards.data.Data MData) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mMData = MData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together means a setter that runs during this pass
            // sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.o4s.genetronrewards.data.Reward mMRewardData = this.mMRewardData;
        java.lang.String mMRewardDataName = null;
        int mMRewardDataThreshold = 0;
        java.lang.String pointsText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null reward leaves the name null and the threshold 0, so the label reads
                // "Points : 0"; a threshold of 250 gives "Points : 250".
                if (mMRewardData != null) {
                    // read mRewardData.name
                    mMRewardDataName = mMRewardData.getName();
                    // read mRewardData.threshold
                    mMRewardDataThreshold = mMRewardData.getThreshold();
                }


                // "Points : " + mRewardData.threshold
                pointsText = "Points : " + mMRewardDataThreshold;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.o4s.genetronrewards.adapters.BindingAdaptersKt.imageFromPicasso(this.ivJug, mMRewardData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJugName, mMRewardDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJugPointsLevel, pointsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mRewardData
        flag 1 (0x2L): mData
        flag 2 (0x4L): null
    flag mapping end*/
}
