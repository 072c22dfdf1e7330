/*
 * Concrete binding for the rewards claim dialog. It gathers the views by slot index, records which
 * inputs changed in a bit mask, and on each binding pass pushes data into two text views through
 * BindingAdaptersKt helpers. Setters store a value, OR in its bit and request a rebind.
 * executeBindings then copies and clears the mask under the object lock and recomputes only what
 * the set bits require. Bit 0x1 is the position, 0x2 the response data and 0x4 a full refresh; the
 * constructor sets 0x4 so the first pass fills everything.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class DialogFragmentRewardsClaimBindingImpl extends DialogFragmentRewardsClaimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (root, tvSelectSkus,
        // tvRewardLevelName) have no entry; mapBindings locates them another way, and the
        // constructor clears their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_claim_instrution, 3);
        sViewsWithIds.put(R.id.fl_spinner_bg, 4);
        sViewsWithIds.put(R.id.sp_distributor_dropdown, 5);
        sViewsWithIds.put(R.id.tv_your_level, 6);
        sViewsWithIds.put(R.id.rv_reward_claim_select, 7);
        sViewsWithIds.put(R.id.btn_claim_reward, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFragmentRewardsClaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are used: the root in 0, the two expression-driven text views in 1 and 2, and
        // the six id-mapped views in 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFragmentRewardsClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the order the superclass constructor expects; if a slot's type and
        // the cast disagree, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.o4s.commons.uiutils.DButton) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Spinner) bindings[5]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRewardLevelName.setTag(null);
        this.tvSelectSkus.setTag(null);
        // Tags the root view with this binding so it can be found again from that view.
        setRootTag(root);
        // Forces a first pass even if no variable is ever set, so the adapters run once with null
        // data and position 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because every mask tested in
                // executeBindings includes it.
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
        if (BR.mSelectedRewardPosition == variableId) {
            setMSelectedRewardPosition((java.lang.Integer) variable);
        }
        else if (BR.mResponseData == variableId) {
            setMResponseData((com.o4s.genetronrewards.data.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is ORed, so an earlier pending change to the response data survives.
     * notifyPropertyChanged tells observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    public void setMSelectedRewardPosition(@Nullable java.lang.Integer MSelectedRewardPosition) {
        this.mMSelectedRewardPosition = MSelectedRewardPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mSelectedRewardPosition);
        super.requestRebind();
    }
    public void setMResponseData(@Nullable com.o4s.genetronrewards.data.Data MResponseData) {
        this.mMResponseData = MResponseData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mResponseData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it under the lock means a setter running during this pass
        // sets a fresh bit and requests another pass, instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mSelectedRewardPosition = mMSelectedRewardPosition;
        int androidxDatabindingViewDataBindingSafeUnboxMSelectedRewardPosition = 0;
        com.o4s.genetronrewards.data.Data mResponseData = mMResponseData;
        java.util.List<com.o4s.genetronrewards.data.Reward> mResponseDataSchemeDetailsConfigRewards = null;
        com.o4s.genetronrewards.data.SchemeDetails mResponseDataSchemeDetails = null;
        com.o4s.genetronrewards.data.Config mResponseDataSchemeDetailsConfig = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(mSelectedRewardPosition)
                androidxDatabindingViewDataBindingSafeUnboxMSelectedRewardPosition = androidx.databinding.ViewDataBinding.safeUnbox(mSelectedRewardPosition);

                // Each link of data.schemeDetails.config.rewards is null-checked. A missing link
                // leaves rewards null instead of throwing; for example, data with no schemeDetails
                // gives null rewards.
                if (mResponseData != null) {
                    // read mResponseData.schemeDetails
                    mResponseDataSchemeDetails = mResponseData.getSchemeDetails();
                }
                if (mResponseDataSchemeDetails != null) {
                    // read mResponseData.schemeDetails.config
                    mResponseDataSchemeDetailsConfig = mResponseDataSchemeDetails.getConfig();
                }
                if (mResponseDataSchemeDetailsConfig != null) {
                    // read mResponseData.schemeDetails.config.rewards
                    mResponseDataSchemeDetailsConfigRewards = mResponseDataSchemeDetailsConfig.getRewards();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.o4s.genetronrewards.adapters.BindingAdaptersKt.claimLevelColor(this.tvRewardLevelName, mResponseData);
            com.o4s.genetronrewards.adapters.BindingAdaptersKt.lowercaseActualLevel(this.tvRewardLevelName, mResponseData);
        }
        // The SKU text uses both rewards and position, so any of the three bits reruns it.
        if ((dirtyFlags & 0x7L) != 0) {

            com.o4s.genetronrewards.adapters.BindingAdaptersKt.claimSkuCount(this.tvSelectSkus, mResponseDataSchemeDetailsConfigRewards, androidxDatabindingViewDataBindingSafeUnboxMSelectedRewardPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSelectedRewardPosition
        flag 1 (0x2L): mResponseData
        flag 2 (0x4L): null
    flag mapping end*/
}
