/*
 * Concrete binding whose only dynamic output is the progress bar's visibility, which follows the
 * view model's loading LiveData. Each pass reads that LiveData from the view model and registers
 * it in observable slot 0. When it emits, onFieldChange sets bit 0x1 and the base class schedules
 * another pass. Setting the view model sets 0x2, and the constructor sets 0x4 for a full refresh.
 * LiveData values are observed only while a lifecycle owner is set on the binding.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class FragmentAllSchemesBindingImpl extends FragmentAllSchemesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots; the root (0) and the progress bar (1) have no entry, and the
        // constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_all_schemes, 2);
        sViewsWithIds.put(R.id.iv_logo_scheme, 3);
        sViewsWithIds.put(R.id.tv_logged_in_as, 4);
        sViewsWithIds.put(R.id.tv_user_type, 5);
        sViewsWithIds.put(R.id.tv_all_schemes_heading, 6);
        sViewsWithIds.put(R.id.rv_all_schemes, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAllSchemesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are used: root 0, progress bar 1, and the six id-mapped views in 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAllSchemesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count so that slot 0 exists for updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.o4s.commons.uiutils.DTextView) bindings[6]
            , (com.o4s.commons.uiutils.DTextView) bindings[4]
            , (com.o4s.commons.uiutils.DTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbAllSchemes.setTag(null);
        setRootTag(root);
        // The first pass runs with a null view model, so the progress bar starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the 0x7 mask tested in executeBindings includes it.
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
        // Returns false for any id other than viewModel; a value of another type fails at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.o4s.genetronrewards.SchemeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.o4s.genetronrewards.SchemeDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so a pending LiveData change or full refresh is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetShouldShowLoadingIndicator((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetShouldShowLoadingIndicator(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGetShouldShowLoadingIndicator, int fieldId) {
        // Only BR._all counts, and that is what a LiveData change reports. Returning true makes
        // the base class request a rebind, which re-reads the value.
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
        // Copy-and-clear under the lock, so a change arriving mid-pass sets a new bit and causes
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.o4s.genetronrewards.SchemeDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetShouldShowLoadingIndicator = null;
        java.lang.Boolean viewModelGetShouldShowLoadingIndicatorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetShouldShowLoadingIndicatorGetValue = false;
        int viewModelGetShouldShowLoadingIndicatorPbAllSchemesAndroidVisibilityViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getShouldShowLoadingIndicator
                    viewModelGetShouldShowLoadingIndicator = viewModel.getGetShouldShowLoadingIndicator();
                }
                // Runs on every pass. It replaces the observer when the view model or its LiveData
                // changed, and a null LiveData removes the registration.
                updateLiveDataRegistration(0, viewModelGetShouldShowLoadingIndicator);


                if (viewModelGetShouldShowLoadingIndicator != null) {
                    // read viewModel.getShouldShowLoadingIndicator.getValue()
                    viewModelGetShouldShowLoadingIndicatorGetValue = viewModelGetShouldShowLoadingIndicator.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShouldShowLoadingIndicator.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetShouldShowLoadingIndicatorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetShouldShowLoadingIndicatorGetValue);
                // Records the chosen branch in the local copy of the mask only; mDirtyFlags is
                // unchanged.
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetShouldShowLoadingIndicatorGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShouldShowLoadingIndicator.getValue()) ? View.VISIBLE : View.GONE
                viewModelGetShouldShowLoadingIndicatorPbAllSchemesAndroidVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGetShouldShowLoadingIndicatorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.pbAllSchemes.setVisibility(viewModelGetShouldShowLoadingIndicatorPbAllSchemesAndroidVisibilityViewVISIBLEViewGONE);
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
