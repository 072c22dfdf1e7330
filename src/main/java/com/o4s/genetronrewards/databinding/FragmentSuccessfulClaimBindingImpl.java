/*
 * Fills two text views of the successful-claim screen. The first gets the Data value held in the
 * view model's scheme-detail LiveData, together with its scheme details name, through the
 * resolvedSuccessDate adapter. The second gets the claim result through the claimSuccessTextColor
 * adapter. Setters and the LiveData callback OR bits into mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits under the lock and calls each adapter only when its
 * mask matches. The constructor maps fifteen view slots and calls invalidateAll, so both adapters
 * run on the first pass.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class FragmentSuccessfulClaimBindingImpl extends FragmentSuccessfulClaimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 14 hold views found by id. Slots 0 to 2 hold the root and the two
        // expression-bound text views, which are found by their binding tags; the constructor then
        // clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_success_logo, 3);
        sViewsWithIds.put(R.id.iv_claim_success_close, 4);
        sViewsWithIds.put(R.id.tv_thanks, 5);
        sViewsWithIds.put(R.id.iv_claim_gift, 6);
        sViewsWithIds.put(R.id.cl_sku_quantity, 7);
        sViewsWithIds.put(R.id.v_vertical_right, 8);
        sViewsWithIds.put(R.id.v_horizontal_under, 9);
        sViewsWithIds.put(R.id.tv_reward_name, 10);
        sViewsWithIds.put(R.id.tv_qty, 11);
        sViewsWithIds.put(R.id.rv_success_claim, 12);
        sViewsWithIds.put(R.id.tv_how_to_claim, 13);
        sViewsWithIds.put(R.id.btn_claim_done, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits: 0x1 scheme detail data, 0x2 claim success data, 0x4 view model, 0x8 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSuccessfulClaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSuccessfulClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model's scheme-detail LiveData.
        // tvClaimCollection is slot 2 and tvClaimRequest is slot 1, the only views with
        // expressions.
        super(bindingComponent, root, 1
            , (com.o4s.commons.uiutils.DButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[13]
            , (com.o4s.commons.uiutils.DTextView) bindings[11]
            , (com.o4s.commons.uiutils.DTextView) bindings[10]
            , (com.o4s.commons.uiutils.DTextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClaimCollection.setTag(null);
        this.tvClaimRequest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0xd and 0xa, so the next pass runs both adapters.
                mDirtyFlags = 0x8L;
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
        // The ids are this layout's BR constants; here the view model uses BR.viewModel.
        if (BR.mClaimSuccessData == variableId) {
            setMClaimSuccessData((com.o4s.genetronrewards.data.ClaimRewardsData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.o4s.genetronrewards.SchemeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMClaimSuccessData(@Nullable com.o4s.genetronrewards.data.ClaimRewardsData MClaimSuccessData) {
        this.mMClaimSuccessData = MClaimSuccessData;
        synchronized(this) {
            // For example, after this call alone dirtyFlags is 0x2. Since 0x2 & 0xa is nonzero,
            // claimSuccessTextColor runs; since 0x2 & 0xd is zero, resolvedSuccessDate does not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mClaimSuccessData);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.o4s.genetronrewards.SchemeDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls under mask 0xd, so the next pass re-reads the LiveData from the new
            // view model, moves the slot 0 observer to it and reruns resolvedSuccessDate.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetSchemeDetailData((androidx.lifecycle.LiveData<com.o4s.genetronrewards.data.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetSchemeDetailData(androidx.lifecycle.LiveData<com.o4s.genetronrewards.data.Data> ViewModelGetSchemeDetailData, int fieldId) {
        // LiveData updates arrive with BR._all. Setting 0x1 reruns only the resolvedSuccessDate
        // branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change made during this pass
        // sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.o4s.genetronrewards.data.ClaimRewardsData mClaimSuccessData = mMClaimSuccessData;
        com.o4s.genetronrewards.SchemeDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelGetSchemeDetailDataSchemeDetailsName = null;
        androidx.lifecycle.LiveData<com.o4s.genetronrewards.data.Data> viewModelGetSchemeDetailData = null;
        com.o4s.genetronrewards.data.Data viewModelGetSchemeDetailDataGetValue = null;
        com.o4s.genetronrewards.data.SchemeDetails viewModelGetSchemeDetailDataSchemeDetails = null;

        // 0xd is the LiveData bit, the view model bit and the all bit.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSchemeDetailData
                    viewModelGetSchemeDetailData = viewModel.getGetSchemeDetailData();
                }
                // Runs with null too, which clears slot 0 when the view model or its LiveData is
                // absent.
                updateLiveDataRegistration(0, viewModelGetSchemeDetailData);

                // Every link of getValue().schemeDetails.name is null-checked, so a missing link
                // leaves the values after it null instead of throwing.
                if (viewModelGetSchemeDetailData != null) {
                    // read viewModel.getSchemeDetailData.getValue()
                    viewModelGetSchemeDetailDataGetValue = viewModelGetSchemeDetailData.getValue();
                }

                if (viewModelGetSchemeDetailDataGetValue != null) {
                    // read viewModel.getSchemeDetailData.getValue().schemeDetails
                    viewModelGetSchemeDetailDataSchemeDetails = viewModelGetSchemeDetailDataGetValue.getSchemeDetails();
                }

                if (viewModelGetSchemeDetailDataSchemeDetails != null) {
                    // read viewModel.getSchemeDetailData.getValue().schemeDetails.name
                    viewModelGetSchemeDetailDataSchemeDetailsName = viewModelGetSchemeDetailDataSchemeDetails.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Either argument can be null here. For example, a view model whose LiveData has no
            // value passes null for both.
            com.o4s.genetronrewards.adapters.BindingAdaptersKt.resolvedSuccessDate(this.tvClaimCollection, viewModelGetSchemeDetailDataGetValue, viewModelGetSchemeDetailDataSchemeDetailsName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // mClaimSuccessData is null when only the view model has been set, and the adapter is
            // still called with it.
            com.o4s.genetronrewards.adapters.BindingAdaptersKt.claimSuccessTextColor(this.tvClaimRequest, mClaimSuccessData);
        }
    }
}
