/*
 * Supplies the concrete binding for the scheme details layout, linking the three variables to the
 * views through a bit mask of pending changes. Each setter stores its value, sets its own bit in
 * mDirtyFlags (0x1 response data, 0x2 reason, 0x4 visibility) and requests a rebind, while
 * invalidateAll sets 0x8 to force every group to refresh. executeBindings later copies and clears
 * the mask, works out the texts and visibility from the stored variables, and writes only to the
 * views whose group mask matches. The setters, invalidateAll, hasPendingBindings and
 * executeBindings each touch mDirtyFlags only inside a block synchronized on this.
 */
package com.o4s.genetronrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class FragmentSchemeDetailsBindingImpl extends FragmentSchemeDetailsBinding  {

    /**
     * No included sub-layouts are mapped, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found only by id. Slots 0 to 10 are
     * the views located by their layout tags and these entries fill 11 to 43, which is why 44
     * slots are requested below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo_scheme, 11);
        sViewsWithIds.put(R.id.tv_special_offer, 12);
        sViewsWithIds.put(R.id.iv_back_scheme, 13);
        sViewsWithIds.put(R.id.tv_read_more, 14);
        sViewsWithIds.put(R.id.iv_reward_calendar, 15);
        sViewsWithIds.put(R.id.iv_reward_points, 16);
        sViewsWithIds.put(R.id.tv_check_points, 17);
        sViewsWithIds.put(R.id.iv_reward_level, 18);
        sViewsWithIds.put(R.id.tv_check_levels, 19);
        sViewsWithIds.put(R.id.iv_your_scans, 20);
        sViewsWithIds.put(R.id.tv_check_claims, 21);
        sViewsWithIds.put(R.id.cl_earning_criteria, 22);
        sViewsWithIds.put(R.id.tv_earning_criteria, 23);
        sViewsWithIds.put(R.id.v_criteria_barrier, 24);
        sViewsWithIds.put(R.id.cl_scan_2_win, 25);
        sViewsWithIds.put(R.id.iv_scan_2_win, 26);
        sViewsWithIds.put(R.id.v_image_barrier, 27);
        sViewsWithIds.put(R.id.iv_scheme_share, 28);
        sViewsWithIds.put(R.id.rv_jug_list, 29);
        sViewsWithIds.put(R.id.tv_footer_text, 30);
        sViewsWithIds.put(R.id.cl_earning_card, 31);
        sViewsWithIds.put(R.id.v_earning_drop, 32);
        sViewsWithIds.put(R.id.iv_earning_close, 33);
        sViewsWithIds.put(R.id.tv_earning_criteria_heading, 34);
        sViewsWithIds.put(R.id.tv_earning_product_details, 35);
        sViewsWithIds.put(R.id.tv_earning_earnable_points, 36);
        sViewsWithIds.put(R.id.v_product_details_underline, 37);
        sViewsWithIds.put(R.id.rv_earning_criteria, 38);
        sViewsWithIds.put(R.id.v_earning_vertical_barrier, 39);
        sViewsWithIds.put(R.id.v_product_details_bottom_line, 40);
        sViewsWithIds.put(R.id.iv_invalid_icon, 41);
        sViewsWithIds.put(R.id.tv_invalid_heading, 42);
        sViewsWithIds.put(R.id.iv_invalid_close, 43);
    }
    /**
     * Slot 7 holds a text view that has no id, so it has no public field; it shows the scheme name
     * during executeBindings.
     */
    @NonNull
    private final com.o4s.commons.uiutils.DTextView mboundView7;

    /**
     * mapBindings walks the root view tree and returns a 44-slot array holding each tagged or
     * id-mapped view at its index.
     */
    public FragmentSchemeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the type the superclass constructor expects at that parameter
     * position; a slot index that pointed at a different view type would fail here with a
     * ClassCastException.
     */
    private FragmentSchemeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no variable is observed as a field, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.o4s.commons.uiutils.DTextView) bindings[21]
            , (com.o4s.commons.uiutils.DTextView) bindings[19]
            , (com.o4s.commons.uiutils.DTextView) bindings[17]
            , (com.o4s.commons.uiutils.DTextView) bindings[23]
            , (com.o4s.commons.uiutils.DTextView) bindings[34]
            , (com.o4s.commons.uiutils.DTextView) bindings[36]
            , (com.o4s.commons.uiutils.DTextView) bindings[35]
            , (com.o4s.commons.uiutils.DTextView) bindings[8]
            , (com.o4s.commons.uiutils.DTextView) bindings[30]
            , (com.o4s.commons.uiutils.DTextView) bindings[42]
            , (com.o4s.commons.uiutils.DTextView) bindings[10]
            , (com.o4s.commons.uiutils.DTextView) bindings[14]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            , (com.o4s.commons.uiutils.DTextView) bindings[5]
            , (com.o4s.commons.uiutils.DTextView) bindings[4]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[12]
            , (com.o4s.commons.uiutils.DTextView) bindings[6]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[37]
            );
        // These views were found through their layout tags during mapBindings, and the tags are
        // cleared here once mapping is done.
        this.clInvalid.setTag(null);
        this.clMain.setTag(null);
        this.clSchemeDetail.setTag(null);
        this.mboundView7 = (com.o4s.commons.uiutils.DTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvEarningRedemptionTime.setTag(null);
        this.tvInvalidReason.setTag(null);
        this.tvRewardCalendar.setTag(null);
        this.tvRewardLevel.setTag(null);
        this.tvRewardPoints.setTag(null);
        this.tvSchemeRewardInstruction.setTag(null);
        this.tvYourScans.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Must come after the view fields are assigned, because the pass it schedules writes to
        // them; it makes the first pass fill every group even when no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Bit 0x8 lies inside each group mask checked in
                // executeBindings (0x8 & 0x9, 0x8 & 0xc and 0x8 & 0xa are all non-zero), so this
                // single bit refreshes everything.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls made
        // before the next pass are merged into one update.
        requestRebind();
    }

    /**
     * Reports true from the moment any setter or invalidateAll sets a bit until executeBindings
     * takes and clears the mask.
     */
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
        // Dispatches on the BR id. An id that does not belong to this layout returns false and
        // leaves the state untouched, while a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.mResponseData == variableId) {
            setMResponseData((com.o4s.genetronrewards.data.Data) variable);
        }
        else if (BR.mReason == variableId) {
            setMReason((String) variable);
        }
        else if (BR.mIsVisible == variableId) {
            setMIsVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the pass triggered by requestRebind reads the
     * new value; notifyPropertyChanged then tells registered listeners that this variable changed.
     */
    public void setMResponseData(@Nullable com.o4s.genetronrewards.data.Data MResponseData) {
        this.mMResponseData = MResponseData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mResponseData);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2, which drives only the reason text view.
     */
    public void setMReason(@Nullable String MReason) {
        this.mMReason = MReason;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mReason);
        super.requestRebind();
    }
    public void setMIsVisible(@Nullable Boolean MIsVisible) {
        this.mMIsVisible = MIsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mIsVisible);
        super.requestRebind();
    }

    /**
     * No variable is an observable object, so there are no field changes to react to here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter that runs while the views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so all views in this pass see one consistent
        // set of values even if a setter runs in the meantime.
        com.o4s.genetronrewards.data.Data mResponseData = mMResponseData;
        java.lang.String mReason = mMReason;
        java.lang.Boolean mIsVisible = mMIsVisible;
        boolean androidxDatabindingViewDataBindingSafeUnboxMIsVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxMIsVisibleViewVISIBLEViewGONE = 0;
        com.o4s.genetronrewards.data.SchemeDetails mResponseDataSchemeDetails = null;
        java.lang.Integer mResponseDataTotalScanCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxMResponseDataTotalScanCount = 0;
        int stringValueOfMResponseDataSchemeDetailsUserPoints = 0;
        java.lang.String stringValueOfMResponseDataSchemeDetailsUserPointsStringValueOfMResponseDataSchemeDetails = null;
        java.lang.String mResponseDataSchemeDetailsDetails = null;
        java.lang.String mResponseDataSchemeDetailsName = null;
        java.lang.String stringValueOfMResponseDataSchemeDetailsUserPointsStringValueOfMResponseDataSchemeDetailsStringValueOfMResponseDataTotalScanCount = null;

        // 0x9 matches a response data change or a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {



                // With null response data, schemeDetails and totalScanCount stay null, and
                // safeUnbox later turns the null count into 0, so the scans text reads "Your
                // Scans: 0".
                if (mResponseData != null) {
                    // read mResponseData.schemeDetails
                    mResponseDataSchemeDetails = mResponseData.getSchemeDetails();
                    // read mResponseData.totalScanCount
                    mResponseDataTotalScanCount = mResponseData.getTotalScanCount();
                }


                // With null schemeDetails, name and details stay null and userPoints stays 0,
                // giving "Your Points: 0"; a userPoints of 120 gives "Your Points: 120" instead.
                if (mResponseDataSchemeDetails != null) {
                    // read mResponseData.schemeDetails.details
                    mResponseDataSchemeDetailsDetails = mResponseDataSchemeDetails.getDetails();
                    // read mResponseData.schemeDetails.userPoints
                    stringValueOfMResponseDataSchemeDetailsUserPoints = mResponseDataSchemeDetails.getUserPoints();
                    // read mResponseData.schemeDetails.name
                    mResponseDataSchemeDetailsName = mResponseDataSchemeDetails.getName();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(mResponseData.totalScanCount)
            androidxDatabindingViewDataBindingSafeUnboxMResponseDataTotalScanCount = androidx.databinding.ViewDataBinding.safeUnbox(mResponseDataTotalScanCount);


            // read ("Your Points: ") + (androidx.databinding.ViewDataBinding.safeUnbox(mResponseData.schemeDetails.userPoints))
            stringValueOfMResponseDataSchemeDetailsUserPointsStringValueOfMResponseDataSchemeDetails = ("Your Points: ") + (androidx.databinding.ViewDataBinding.safeUnbox(stringValueOfMResponseDataSchemeDetailsUserPoints));
            // read ("Your Scans: ") + (androidx.databinding.ViewDataBinding.safeUnbox(mResponseData.totalScanCount))
            stringValueOfMResponseDataSchemeDetailsUserPointsStringValueOfMResponseDataSchemeDetailsStringValueOfMResponseDataTotalScanCount = ("Your Scans: ") + (androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxMResponseDataTotalScanCount));
        }

            // 0xc matches a visibility change or a full invalidate. safeUnbox maps a null Boolean
            // to false, so an unset flag hides clInvalid with GONE rather than INVISIBLE.
            if ((dirtyFlags & 0xcL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(mIsVisible)
                    androidxDatabindingViewDataBindingSafeUnboxMIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(mIsVisible);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMIsVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mIsVisible) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxMIsVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // GONE takes the panel out of layout space, not just out of sight.
                this.clInvalid.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMIsVisibleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x9L) != 0) {

                // These adapter calls receive the whole response object, including null when none
                // is set, rather than a single value taken from it.
                com.o4s.genetronrewards.adapters.BindingAdaptersKt.mainBgColor(this.clMain, mResponseData);
                // Name and details go straight to TextViewBindingAdapter.setText, so a null value
                // is passed on unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mResponseDataSchemeDetailsName);
                com.o4s.genetronrewards.adapters.BindingAdaptersKt.resolvedRedemptionText(this.tvEarningRedemptionTime, mResponseData);
                com.o4s.genetronrewards.adapters.BindingAdaptersKt.resolvedDate(this.tvRewardCalendar, mResponseData);
                com.o4s.genetronrewards.adapters.BindingAdaptersKt.lowercaseActualLevelText(this.tvRewardLevel, mResponseData);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardPoints, stringValueOfMResponseDataSchemeDetailsUserPointsStringValueOfMResponseDataSchemeDetails);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchemeRewardInstruction, mResponseDataSchemeDetailsDetails);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYourScans, stringValueOfMResponseDataSchemeDetailsUserPointsStringValueOfMResponseDataSchemeDetailsStringValueOfMResponseDataTotalScanCount);
            }
            // 0xa matches a reason change or a full invalidate, so the reason text updates
            // independently of the response data.
            if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvalidReason, mReason);
            }
    }
    /**
     * The all-ones initializer runs right after the superclass constructor returns, and
     * invalidateAll in the constructor then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
