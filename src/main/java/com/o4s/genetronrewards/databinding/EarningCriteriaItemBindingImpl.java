/*
 * Concrete row binding that turns one data List item into two strings: its points and its SKU's
 * name. Setting the item ORs bit 0x1 and requests a rebind. executeBindings takes and clears the
 * mask under the lock, derives both strings with null checks, and hands them to
 * TextViewBindingAdapter. Bit 0x2 is a full refresh, which the constructor sets so the first pass
 * runs even before an item is set.
 */
package com.o4s.genetronrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.BR;
import com.o4s.genetronrewards.R;

public class EarningCriteriaItemBindingImpl extends EarningCriteriaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline has an id entry; slots 0 to 2 (container, name, points) have none,
        // and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.gl_middle, 3);
    }

    public EarningCriteriaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: container 0, SKU name 1, points 2 and guideline 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EarningCriteriaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order; the points view is slot 2 and the name
        // view is slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.o4s.commons.uiutils.DTextView) bindings[2]
            , (com.o4s.commons.uiutils.DTextView) bindings[1]
            );
        this.clEarningItem.setTag(null);
        this.tvEarningPoint.setTag(null);
        this.tvEarningSkuName.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item, so the row starts as "0" with an empty name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because the only mask tested in executeBindings, 0x3,
                // includes it.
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
        if (BR.mSkuList == variableId) {
            setMSkuList((com.o4s.genetronrewards.data.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMSkuList(@Nullable com.o4s.genetronrewards.data.List MSkuList) {
        this.mMSkuList = MSkuList;
        synchronized(this) {
            // ORed so a pending full refresh is kept; requestRebind then schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mSkuList);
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
        // Copy-and-clear under the lock: a setter called mid-pass sets a new bit and triggers
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mSkuListSkuName = null;
        com.o4s.genetronrewards.data.Sku mSkuListSku = null;
        java.lang.String mSkuListPointsJavaLangString = null;
        // Stays 0 when the item is null, so String.valueOf yields "0"; for example, an item with
        // points 25 gives "25".
        int mSkuListPoints = 0;
        com.o4s.genetronrewards.data.List mSkuList = mMSkuList;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mSkuList != null) {
                    // read mSkuList.points
                    mSkuListPoints = mSkuList.getPoints();
                    // read mSkuList.sku
                    mSkuListSku = mSkuList.getSku();
                }


                // read String.valueOf(mSkuList.points)
                mSkuListPointsJavaLangString = java.lang.String.valueOf(mSkuListPoints);
            if((dirtyFlags & 0x3L) != 0) {
                // The name is read only when the SKU exists; a null item or a null SKU leaves it
                // null.
                if(mSkuListSku != null) {
                    // read mSkuList.sku.name
                    mSkuListSkuName = mSkuListSku.getName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the update when the text content is unchanged, and a null name
            // shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningPoint, mSkuListPointsJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningSkuName, mSkuListSkuName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSkuList
        flag 1 (0x2L): null
    flag mapping end*/
}
