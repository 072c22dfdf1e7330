/*
 * Builds the scan history row binding: mapBindings walks the row once and fills a seventeen-slot
 * array, with the root CardView in slot 0 and sixteen mapped ids after it. The private constructor
 * casts each slot into the matching base field and keeps the root privately. Nothing is bound, so
 * invalidateAll, requestRebind and executeBindings only set and clear mDirtyFlags.
 */
package com.o4s.honeywell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.R;

public class ScanHistoryListItemBindingImpl extends ScanHistoryListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this map, not field order: barrier7 takes slot 5 while
        // barrier8 and barrier9 take 15 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_scan_history, 1);
        sViewsWithIds.put(R.id.tv_sku_name, 2);
        sViewsWithIds.put(R.id.txt_sku_name, 3);
        sViewsWithIds.put(R.id.iv_points, 4);
        sViewsWithIds.put(R.id.barrier7, 5);
        sViewsWithIds.put(R.id.txt_scan_status, 6);
        sViewsWithIds.put(R.id.tv_reward_or_promotion, 7);
        sViewsWithIds.put(R.id.tv_points, 8);
        sViewsWithIds.put(R.id.tv_batch_no, 9);
        sViewsWithIds.put(R.id.txt_batch_no, 10);
        sViewsWithIds.put(R.id.tv_sr_no, 11);
        sViewsWithIds.put(R.id.txt_sr_no, 12);
        sViewsWithIds.put(R.id.tv_scanned_on, 13);
        sViewsWithIds.put(R.id.barrier9, 14);
        sViewsWithIds.put(R.id.barrier8, 15);
        sViewsWithIds.put(R.id.txt_scanned_date, 16);
    }
    /**
     * Root CardView from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ScanHistoryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus sixteen mapped ids; the this(...) chain lets the array be built
        // before the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ScanHistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must read the slot mapped for its field: barrier8 comes second but reads
        // bindings[15], and a wrong slot fails the cast or hands over the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.o4s.commons.uiutils.DTextView) bindings[9]
            , (com.o4s.commons.uiutils.DTextView) bindings[8]
            , (com.o4s.commons.uiutils.DTextView) bindings[7]
            , (com.o4s.commons.uiutils.DTextView) bindings[13]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[11]
            , (com.o4s.commons.uiutils.DTextView) bindings[10]
            , (com.o4s.commons.uiutils.DTextView) bindings[6]
            , (com.o4s.commons.uiutils.DTextView) bindings[16]
            , (com.o4s.commons.uiutils.DTextView) bindings[3]
            , (com.o4s.commons.uiutils.DTextView) bindings[12]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it under its own
        // key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initializer ran just after super; this narrows it to bit 0 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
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
            // Accepts every id and stores nothing, since the class holds no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice can mark the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, so hasPendingBindings returns false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
