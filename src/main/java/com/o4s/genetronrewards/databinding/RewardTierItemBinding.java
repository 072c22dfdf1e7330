/*
 * Declares the views of one reward tier row and its two bindable inputs, a SchemeDetails and a
 * Reward, held in protected fields. The views are three text cells and a barrier view. Subclasses
 * supply the setters, which decide whether a change marks the row for rebinding; the getters
 * return the stored fields unchanged. Every inflate and bind overload builds a binding for layout
 * reward_tier_item, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.data.Reward;
import com.o4s.genetronrewards.data.SchemeDetails;

public abstract class RewardTierItemBinding extends ViewDataBinding {
    @NonNull
    public final DTextView tvTableJugOne;
    @NonNull
    public final DTextView tvTableLevelBronze;
    @NonNull
    public final DTextView tvTablePointsOne;
    @NonNull
    public final View vItemBarrier;
    /**
     * Written only through the subclass setter; may be null.
     */
    @Bindable
    protected SchemeDetails mSchemeData;
    /**
     * Read by the subclass during a binding pass; null is allowed there and shows zero values.
     */
    @Bindable
    protected Reward mListData;
    /**
     * Assigns the views mapped by the subclass to the final public fields.
     */
    protected RewardTierItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DTextView tvTableJugOne, DTextView tvTableLevelBronze, DTextView tvTablePointsOne, View vItemBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTableJugOne = tvTableJugOne;
        this.tvTableLevelBronze = tvTableLevelBronze;
        this.tvTablePointsOne = tvTablePointsOne;
        this.vItemBarrier = vItemBarrier;
    }
    /**
     * Implemented by the subclass; this class only keeps mSchemeData for the getter.
     */
    public abstract void setSchemeData(@Nullable SchemeDetails schemeData);
    @Nullable
    public SchemeDetails getSchemeData() {
        return mSchemeData;
    }
    public abstract void setListData(@Nullable Reward listData);
    @Nullable
    public Reward getListData() {
        return mListData;
    }
    @NonNull
    public static RewardTierItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static RewardTierItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RewardTierItemBinding>inflateInternal(inflater, R.layout.reward_tier_item, root, attachToRoot, component);
    }
    @NonNull
    public static RewardTierItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, default component; see the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    @NonNull
    public static RewardTierItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent creates the row detached from any view group.
        return ViewDataBinding.<RewardTierItemBinding>inflateInternal(inflater, R.layout.reward_tier_item, null, false, component);
    }
    public static RewardTierItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance typed as Object.
     */
    @Deprecated
    public static RewardTierItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from reward_tier_item.
        return (RewardTierItemBinding)bind(component, view, R.layout.reward_tier_item);
    }
}
