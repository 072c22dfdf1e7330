/*
 * Declares the views of one claim-selection row and the static factories that build its binding
 * for layout reward_claim_select_item. The row has a checkbox, an item name, minus and plus icons
 * and a selected-quantity text. Every inflate overload ends in inflateInternal and every bind
 * overload ends in the library bind call. The shorter forms supply DataBindingUtil's default
 * component.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;

public abstract class RewardClaimSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbRewardSelect;
    @NonNull
    public final ImageView ivQuantityMinus;
    @NonNull
    public final ImageView ivQuantityPlus;
    @NonNull
    public final DTextView tvActualSelectedQuantity;
    @NonNull
    public final DTextView tvRewardItemName;
    /**
     * Keeps the views that the subclass pulled out of the mapped layout; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected RewardClaimSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbRewardSelect, ImageView ivQuantityMinus, ImageView ivQuantityPlus, DTextView tvActualSelectedQuantity, DTextView tvRewardItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbRewardSelect = cbRewardSelect;
        this.ivQuantityMinus = ivQuantityMinus;
        this.ivQuantityPlus = ivQuantityPlus;
        this.tvActualSelectedQuantity = tvActualSelectedQuantity;
        this.tvRewardItemName = tvRewardItemName;
    }
    @NonNull
    public static RewardClaimSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static RewardClaimSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RewardClaimSelectItemBinding>inflateInternal(inflater, R.layout.reward_claim_select_item, root, attachToRoot, component);
    }
    @NonNull
    public static RewardClaimSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above but with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static RewardClaimSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false creates the row detached, so its root layout
        // parameters are not resolved against any parent.
        return ViewDataBinding.<RewardClaimSelectItemBinding>inflateInternal(inflater, R.layout.reward_claim_select_item, null, false, component);
    }
    public static RewardClaimSelectItemBinding bind(@NonNull View view) {
        // Meant for a view that was already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    public static RewardClaimSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns the general binding type, so this cast holds only for a view
        // inflated from reward_claim_select_item.
        return (RewardClaimSelectItemBinding)bind(component, view, R.layout.reward_claim_select_item);
    }
}
