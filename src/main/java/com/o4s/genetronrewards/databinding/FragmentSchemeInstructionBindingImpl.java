/*
 * Keeps a scheme-instruction screen in step with two bound variables. A Data response supplies the
 * scheme details name for a text view. A SchemeDetailsViewModel supplies two Boolean LiveData
 * values: one enables the button and the close icon, the other shows or hides the progress bar.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step and writes only the views
 * whose bits are set. The constructor must map the views and then call invalidateAll, so the first
 * pass writes every view.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class FragmentSchemeInstructionBindingImpl extends FragmentSchemeInstructionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views with no binding expression to fixed slots 5 to 8 of the
     * bindings array. Slots 0 to 4 hold the root and the four bound views, which mapBindings finds
     * through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_scan_2_win, 5);
        sViewsWithIds.put(R.id.iv_scan_2_win, 6);
        sViewsWithIds.put(R.id.v_image_barrier, 7);
        sViewsWithIds.put(R.id.rv_instruction, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.o4s.commons.uiutils.DTextView mboundView2;
    // dirty flag bits: 0x1 isEnabled, 0x2 loading indicator, 0x4 api response data, 0x8 view model, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSchemeInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the highest slot used below; mapBindings puts into
        // each slot the view it finds under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSchemeInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the isEnabled LiveData and slot 1
        // the loading LiveData, the same ids used by onFieldChange and updateLiveDataRegistration.
        // The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.o4s.commons.uiutils.DButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clears the tags on the bound views once they are mapped, since those tags only served to
        // locate them.
        this.btnSchemeInstruction.setTag(null);
        this.ivInstructionClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.o4s.commons.uiutils.DTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pbSchemeDetails.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all three view groups even
        // before any variable is set. With no variables set, the text becomes null, both controls
        // are disabled and the progress bar is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the all bit is in every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.mApiResponseData == variableId) {
            setMApiResponseData((com.o4s.genetronrewards.data.Data) variable);
        }
        else if (BR.mViewModel == variableId) {
            setMViewModel((com.o4s.genetronrewards.SchemeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMApiResponseData(@Nullable com.o4s.genetronrewards.data.Data MApiResponseData) {
        this.mMApiResponseData = MApiResponseData;
        synchronized(this) {
            // Bit 0x4 reruns only the text branch. For example, after this call alone dirtyFlags
            // is 0x4; 0x4 & 0x14 is nonzero, but 0x4 & 0x1b is zero, so the enabled state and the
            // progress bar are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mApiResponseData);
        super.requestRebind();
    }
    public void setMViewModel(@Nullable com.o4s.genetronrewards.SchemeDetailsViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model makes the next pass re-read
            // both LiveData, move both observers to them and refresh the enabled state and
            // progress bar, but not the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelGetIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMViewModelGetShouldShowLoadingIndicator((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelGetIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> MViewModelGetIsEnabled, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true lets the base class schedule a
        // rebind, which then runs only the branches under mask 0x19.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelGetShouldShowLoadingIndicator(androidx.lifecycle.LiveData<java.lang.Boolean> MViewModelGetShouldShowLoadingIndicator, int fieldId) {
        // Bit 0x2 is covered only by masks 0x1b and 0x1a, so this change refreshes just the
        // progress bar visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when a source is null: false for enabled and
        // loading, null for the text.
        boolean androidxDatabindingViewDataBindingSafeUnboxMViewModelGetIsEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> mViewModelGetIsEnabled = null;
        com.o4s.genetronrewards.data.Data mApiResponseData = mMApiResponseData;
        java.lang.String schemeDetailsName = null;
        boolean mViewModelGetShouldShowLoadingIndicatorAndroidxDatabindingViewDataBindingSafeUnboxMViewModelGetShouldShowLoadingIndicator = false;
        com.o4s.genetronrewards.SchemeDetailsViewModel mViewModel = mMViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> mViewModelGetShouldShowLoadingIndicator = null;
        com.o4s.genetronrewards.data.SchemeDetails mApiResponseDataSchemeDetails = null;
        java.lang.Boolean mViewModelGetShouldShowLoadingIndicatorGetValue = null;
        java.lang.Boolean mViewModelGetIsEnabledGetValue = null;
        int pbSchemeDetailsVisibilityBoolean01 = 0;

        // 0x14 is the api data bit plus the all bit.
        if ((dirtyFlags & 0x14L) != 0) {

                // Each step of data.schemeDetails.name is null-checked, so a missing response or
                // missing details leaves the text null rather than throwing.
                if (mApiResponseData != null) {
                    // read mApiResponseData.schemeDetails
                    mApiResponseDataSchemeDetails = mApiResponseData.getSchemeDetails();
                }

                if (mApiResponseDataSchemeDetails != null) {
                    // read mApiResponseData.schemeDetails.name
                    schemeDetailsName = mApiResponseDataSchemeDetails.getName();
                }
        }
        // 0x1b joins both LiveData bits, the view model bit and the all bit; the inner masks split
        // it per LiveData.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (mViewModel != null) {
                            // read viewModel.getIsEnabled
                            mViewModelGetIsEnabled = mViewModel.getGetIsEnabled();
                        }
                        // Runs even when the LiveData is null, so slot 0 drops any observer left
                        // on an earlier view model's LiveData.
                        updateLiveDataRegistration(0, mViewModelGetIsEnabled);

                        if (mViewModelGetIsEnabled != null) {
                            // read viewModel.getIsEnabled.getValue()
                            mViewModelGetIsEnabledGetValue = mViewModelGetIsEnabled.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsEnabled.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMViewModelGetIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelGetIsEnabledGetValue);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (mViewModel != null) {
                            // read viewModel.getShouldShowLoadingIndicator
                            mViewModelGetShouldShowLoadingIndicator = mViewModel.getGetShouldShowLoadingIndicator();
                        }
                        updateLiveDataRegistration(1, mViewModelGetShouldShowLoadingIndicator);

                        if (mViewModelGetShouldShowLoadingIndicator != null) {
                            // read viewModel.getShouldShowLoadingIndicator.getValue()
                            mViewModelGetShouldShowLoadingIndicatorGetValue = mViewModelGetShouldShowLoadingIndicator.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShouldShowLoadingIndicator.getValue())
                        mViewModelGetShouldShowLoadingIndicatorAndroidxDatabindingViewDataBindingSafeUnboxMViewModelGetShouldShowLoadingIndicator = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelGetShouldShowLoadingIndicatorGetValue);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(mViewModelGetShouldShowLoadingIndicatorAndroidxDatabindingViewDataBindingSafeUnboxMViewModelGetShouldShowLoadingIndicator) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShouldShowLoadingIndicator.getValue()) ? View.VISIBLE : View.GONE
                        pbSchemeDetailsVisibilityBoolean01 = ((mViewModelGetShouldShowLoadingIndicatorAndroidxDatabindingViewDataBindingSafeUnboxMViewModelGetShouldShowLoadingIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Both controls share the one unboxed isEnabled value.
                this.btnSchemeInstruction.setEnabled(androidxDatabindingViewDataBindingSafeUnboxMViewModelGetIsEnabled);
                this.ivInstructionClose.setEnabled(androidxDatabindingViewDataBindingSafeUnboxMViewModelGetIsEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The adapter accepts the possibly null name from the chain above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, schemeDetailsName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.pbSchemeDetails.setVisibility(pbSchemeDetailsVisibilityBoolean01);
        }
    }
}
