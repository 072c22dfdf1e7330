/*
 * Keeps the claim history progress bar's visibility in step with the view model's loading
 * LiveData. Setting the view model or a change in that LiveData sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits, re-registers the observer on
 * the current LiveData and applies VISIBLE or GONE. Every read and write of mDirtyFlags happens
 * under the instance lock, so changes from setters and observers are not lost while a bind runs.
 */
package com.o4s.claimrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.claimrewards.BR;
import com.o4s.claimrewards.R;

public class FragmentClaimHistoryBindingImpl extends FragmentClaimHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array mapBindings fills. Index 0 is the root and 1 is
        // the progress bar; neither is listed here. Indexes 2 to 8 are the views found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_claim_logo, 2);
        sViewsWithIds.put(R.id.tv_claim_logo, 3);
        sViewsWithIds.put(R.id.tv_logged_in, 4);
        sViewsWithIds.put(R.id.tv_user_type, 5);
        sViewsWithIds.put(R.id.iv_claim_instruction, 6);
        sViewsWithIds.put(R.id.rv_claim_history, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClaimHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of that array, one more than the highest index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentClaimHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single case, 0, in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            , (com.o4s.commons.uiutils.DTextView) bindings[4]
            , (com.o4s.commons.uiutils.DTextView) bindings[8]
            , (com.o4s.commons.uiutils.DTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root and the progress bar are cleared once the views are held in fields.
        // invalidateAll then schedules the first bind.
        this.mboundView0.setTag(null);
        this.pbClaimHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, replacing the all-ones start value with bit 0x4
                // alone. Because 0x4 falls inside the 0x7 mask that executeBindings tests, the
                // next bind refreshes the progress bar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is due. sIncludes is null, so there are no included
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.o4s.claimrewards.ClaimHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.o4s.claimrewards.ClaimHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed; the rebind then picks up its LiveData and
            // re-registers the observer on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetShouldShowLoadingIndicator((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetShouldShowLoadingIndicator(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGetShouldShowLoadingIndicator, int fieldId) {
        // Only a whole-value change is handled: a change in the LiveData's value sets bit 0x1, and
        // returning true reports the change as handled.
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // this bind runs sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.o4s.claimrewards.ClaimHistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetShouldShowLoadingIndicator = null;
        java.lang.Boolean viewModelGetShouldShowLoadingIndicatorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetShouldShowLoadingIndicatorGetValue = false;
        int viewModelGetShouldShowLoadingIndicatorPbClaimHistoryAndroidVisibilityViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getShouldShowLoadingIndicator
                    viewModelGetShouldShowLoadingIndicator = viewModel.getGetShouldShowLoadingIndicator();
                }
                // This ties local field 0 to the current LiveData, or to none when it is null, so
                // its later changes reach onFieldChange. A new view model's LiveData replaces the
                // old one here.
                updateLiveDataRegistration(0, viewModelGetShouldShowLoadingIndicator);


                if (viewModelGetShouldShowLoadingIndicator != null) {
                    // read viewModel.getShouldShowLoadingIndicator.getValue()
                    viewModelGetShouldShowLoadingIndicatorGetValue = viewModelGetShouldShowLoadingIndicator.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShouldShowLoadingIndicator.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetShouldShowLoadingIndicatorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetShouldShowLoadingIndicatorGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetShouldShowLoadingIndicatorGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShouldShowLoadingIndicator.getValue()) ? View.VISIBLE : View.GONE
                viewModelGetShouldShowLoadingIndicatorPbClaimHistoryAndroidVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGetShouldShowLoadingIndicatorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.pbClaimHistory.setVisibility(viewModelGetShouldShowLoadingIndicatorPbClaimHistoryAndroidVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShouldShowLoadingIndicator
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShouldShowLoadingIndicator.getValue())
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShouldShowLoadingIndicator.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
