/*
 * Declares the views of the dialog_fragment_reward_tiers layout as final fields. These include a
 * table container, a RecyclerView for the tiers and two plain Views in the table. The class also
 * holds a Data variable, with its setter left to a subclass. The layout is obtained either by
 * inflating it through a static inflate overload or by wrapping an existing view with bind.
 * Overloads without a component argument use DataBindingUtil's default component, and every path
 * resolves the same layout resource.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.data.Data;

public abstract class DialogFragmentRewardTiersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRewardTierTable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRewardTier;

  @NonNull
  public final DTextView tvRewardTierMinimum;

  @NonNull
  public final DTextView tvRewardTiersHeading;

  @NonNull
  public final DTextView tvTableLevel;

  @NonNull
  public final DTextView tvTableReward;

  @NonNull
  public final View vTableHorizontal;

  @NonNull
  public final View vTableVertical;

  /**
   * The data item returned by getMData; it is null until a subclass setter stores a value.
   */
  @Bindable
  protected Data mMData;

  /**
   * Stores views already found in the inflated hierarchy, in the order the subclass passes them;
   * _localFieldCount goes to the base class.
   */
  protected DialogFragmentRewardTiersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRewardTierTable, ImageView ivClose,
      RecyclerView rvRewardTier, DTextView tvRewardTierMinimum, DTextView tvRewardTiersHeading,
      DTextView tvTableLevel, DTextView tvTableReward, View vTableHorizontal, View vTableVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRewardTierTable = clRewardTierTable;
    this.ivClose = ivClose;
    this.rvRewardTier = rvRewardTier;
    this.tvRewardTierMinimum = tvRewardTierMinimum;
    this.tvRewardTiersHeading = tvRewardTiersHeading;
    this.tvTableLevel = tvTableLevel;
    this.tvTableReward = tvTableReward;
    this.vTableHorizontal = vTableHorizontal;
    this.vTableVertical = vTableVertical;
  }

  /**
   * Implemented by the subclass, which decides whether storing the value also schedules a view
   * update.
   */
  public abstract void setMData(@Nullable Data mData);

  @Nullable
  public Data getMData() {
    return mMData;
  }

  @NonNull
  public static DialogFragmentRewardTiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this matches the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentRewardTiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with a null root it is only
    // returned.
    return ViewDataBinding.<DialogFragmentRewardTiersBinding>inflateInternal(inflater, R.layout.dialog_fragment_reward_tiers, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentRewardTiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentRewardTiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<DialogFragmentRewardTiersBinding>inflateInternal(inflater, R.layout.dialog_fragment_reward_tiers, null, false, component);
  }

  public static DialogFragmentRewardTiersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentRewardTiersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a dialog_fragment_reward_tiers hierarchy for the cast
    // to match.
    return (DialogFragmentRewardTiersBinding)bind(component, view, R.layout.dialog_fragment_reward_tiers);
  }
}
