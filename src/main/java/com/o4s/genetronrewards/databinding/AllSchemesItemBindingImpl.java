/*
 * Binds one SchemesList to the all_schemes_item card. Setting the data marks a dirty bit and asks
 * the base class to rebind. executeBindings later writes the scheme's name and details into two
 * text views and passes the whole object to the schemeImage and resolvedSchemeDate adapters for
 * the banner and the date. The constructor locates the views through mapBindings, clears their
 * lookup tags and calls invalidateAll, so the first pass writes every bound view. mDirtyFlags is
 * the only state shared between these steps, and it is read and written under the instance lock.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class AllSchemesItemBindingImpl extends AllSchemesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes in the bindings array: slots 5 to 7 hold views the layout names
        // by id without binding them, while slots 0 to 4 hold the root and the expression-bound
        // views.
        sViewsWithIds.put(R.id.tv_read_more, 5);
        sViewsWithIds.put(R.id.iv_all_scheme_share, 6);
        sViewsWithIds.put(R.id.iv_all_scheme_calendar, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public AllSchemesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills an array of 8 slots, indexes 0 to 7,
        // matching the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AllSchemesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the base constructor's parameters, not slot order; for
        // example, ivAllSchemeCalendar comes from slot 7 and ivSchemeBanner from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[4]
            , (com.o4s.commons.uiutils.DTextView) bindings[5]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            );
        // Tags on the bound views served to locate them during mapping and are cleared once they
        // are found.
        this.ivSchemeBanner.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllSchemeDate.setTag(null);
        this.tvSchemeName.setTag(null);
        this.tvSchemeRewardInstruction.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings writes every view even if no scheme has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already means a full refresh and is matched
                // by the 0x3 mask in executeBindings.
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
        if (BR.schemeListData == variableId) {
            setSchemeListData((com.o4s.genetronrewards.data.SchemesList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSchemeListData(@Nullable com.o4s.genetronrewards.data.SchemesList SchemeListData) {
        this.mSchemeListData = SchemeListData;
        synchronized(this) {
            // Bit 0x1 marks the scheme as changed, and OR keeps a full refresh that may already be
            // pending; the field is written first so the scheduled pass sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.schemeListData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor received a local field count of 0, so no observable field changes
        // are handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.o4s.genetronrewards.data.SchemesList SchemeListData = mSchemeListData;
        java.lang.String SchemeListDataDetails = null;
        java.lang.String SchemeListDataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null scheme both strings stay null, and the name and details views are
                // set to null text.
                if (SchemeListData != null) {
                    // read schemeListData.details
                    SchemeListDataDetails = SchemeListData.getDetails();
                    // read schemeListData.name
                    SchemeListDataName = SchemeListData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These adapters receive the scheme object itself, which may be null.
            com.o4s.genetronrewards.adapters.BindingAdaptersKt.schemeImage(this.ivSchemeBanner, SchemeListData);
            com.o4s.genetronrewards.adapters.BindingAdaptersKt.resolvedSchemeDate(this.tvAllSchemeDate, SchemeListData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchemeName, SchemeListDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchemeRewardInstruction, SchemeListDataDetails);
        }
    }
    /**
     * Starts with all bits set; the constructor replaces the value with 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schemeListData
        flag 1 (0x2L): null
    flag mapping end*/
}
