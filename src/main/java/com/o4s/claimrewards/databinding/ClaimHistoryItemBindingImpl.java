/*
 * Concrete binding for claim_history_item. The public constructor walks the inflated tree once
 * with mapBindings and gathers 27 views into an array indexed by the slots in sViewsWithIds, with
 * slot 0 as the root card. It then passes those slots to the parent constructor in the parent's
 * parameter order. The layout has no variables or observable fields, so the dirty-flag cycle only
 * records that a rebind was requested, and executeBindings clears that record without writing to
 * any view.
 */
package com.o4s.claimrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.claimrewards.R;

public class ClaimHistoryItemBindingImpl extends ClaimHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and only the id table below guides the
        // walk.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 1 to 26 are used
        // here, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reward_tier, 1);
        sViewsWithIds.put(R.id.tv_tier_actual, 2);
        sViewsWithIds.put(R.id.iv_calendar_history, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.iv_points, 5);
        sViewsWithIds.put(R.id.tv_points_used, 6);
        sViewsWithIds.put(R.id.iv_company, 7);
        sViewsWithIds.put(R.id.tv_company_name, 8);
        sViewsWithIds.put(R.id.tv_full_name, 9);
        sViewsWithIds.put(R.id.tv_phone_no, 10);
        sViewsWithIds.put(R.id.v_name_underline, 11);
        sViewsWithIds.put(R.id.tv_reward_details, 12);
        sViewsWithIds.put(R.id.iv_down, 13);
        sViewsWithIds.put(R.id.v_reward_details_underline, 14);
        sViewsWithIds.put(R.id.tv_reference_code, 15);
        sViewsWithIds.put(R.id.cl_reward_names, 16);
        sViewsWithIds.put(R.id.tv_reward_name, 17);
        sViewsWithIds.put(R.id.tv_pid, 18);
        sViewsWithIds.put(R.id.v_barrier, 19);
        sViewsWithIds.put(R.id.rv_reward_names, 20);
        sViewsWithIds.put(R.id.v_rewards_rv_underline, 21);
        sViewsWithIds.put(R.id.tv_approval_pending, 22);
        sViewsWithIds.put(R.id.tv_claim_approved, 23);
        sViewsWithIds.put(R.id.tv_claim_complete, 24);
        sViewsWithIds.put(R.id.seekbar_claim_status, 25);
        sViewsWithIds.put(R.id.btn_show_qr, 26);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ClaimHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one root slot plus the 26 ids mapped above. If a view is added to the layout, both
        // the table and this count must grow together or the array is too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ClaimHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. Each slot is cast to the parent's parameter type.
        // For example, slot 26 (btn_show_qr) becomes btnShowQr, the first argument, and a wrong
        // index would throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.o4s.commons.uiutils.DButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[25]
            , (com.o4s.commons.uiutils.DTextView) bindings[22]
            , (com.o4s.commons.uiutils.DTextView) bindings[23]
            , (com.o4s.commons.uiutils.DTextView) bindings[24]
            , (com.o4s.commons.uiutils.DTextView) bindings[8]
            , (com.o4s.commons.uiutils.DTextView) bindings[4]
            , (com.o4s.commons.uiutils.DTextView) bindings[9]
            , (com.o4s.commons.uiutils.DTextView) bindings[10]
            , (com.o4s.commons.uiutils.DTextView) bindings[18]
            , (com.o4s.commons.uiutils.DTextView) bindings[6]
            , (com.o4s.commons.uiutils.DTextView) bindings[15]
            , (com.o4s.commons.uiutils.DTextView) bindings[12]
            , (com.o4s.commons.uiutils.DTextView) bindings[17]
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the marker tag that the layout root carried while its bindings were mapped.
        // setRootTag then records this binding on the root so that later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from their all-ones start to the single bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever used because the layout declares no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction until executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so running the bindings means only marking them clean, and no
        // view is changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
