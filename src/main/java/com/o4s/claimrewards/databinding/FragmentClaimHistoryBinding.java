/*
 * Typed access to the views of the fragment_claim_history layout, together with a
 * ClaimHistoryViewModel slot that the layout can bind against. Static overloads inflate the layout
 * or wrap an existing root, and each passes this layout id to the ViewDataBinding helpers so the
 * concrete subclass is built. The view references are final and set once in the constructor. The
 * view model is held separately, starts unset, and changes only through setViewModel, which each
 * subclass implements.
 */
package com.o4s.claimrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.claimrewards.ClaimHistoryViewModel;
import com.o4s.claimrewards.R;
import com.o4s.commons.uiutils.DTextView;

public abstract class FragmentClaimHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClaimInstruction;

  @NonNull
  public final ImageView ivClaimLogo;

  @NonNull
  public final ProgressBar pbClaimHistory;

  @NonNull
  public final RecyclerView rvClaimHistory;

  @NonNull
  public final DTextView tvClaimLogo;

  @NonNull
  public final DTextView tvLoggedIn;

  @NonNull
  public final DTextView tvNoData;

  @NonNull
  public final DTextView tvUserType;

  @Bindable
  protected ClaimHistoryViewModel mViewModel;

  /**
   * The views arrive in a fixed positional order, and the subclass must supply them in exactly
   * this order.
   */
  protected FragmentClaimHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClaimInstruction, ImageView ivClaimLogo, ProgressBar pbClaimHistory,
      RecyclerView rvClaimHistory, DTextView tvClaimLogo, DTextView tvLoggedIn, DTextView tvNoData,
      DTextView tvUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClaimInstruction = ivClaimInstruction;
    this.ivClaimLogo = ivClaimLogo;
    this.pbClaimHistory = pbClaimHistory;
    this.rvClaimHistory = rvClaimHistory;
    this.tvClaimLogo = tvClaimLogo;
    this.tvLoggedIn = tvLoggedIn;
    this.tvNoData = tvNoData;
    this.tvUserType = tvUserType;
  }

  /**
   * Abstract, so each subclass decides how storing the view model triggers a rebind. Passing null
   * is allowed.
   */
  public abstract void setViewModel(@Nullable ClaimHistoryViewModel viewModel);

  @Nullable
  public ClaimHistoryViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentClaimHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot controls whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaimHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_claim_history and returns the binding attached to the new root, cast to
    // this type.
    return ViewDataBinding.<FragmentClaimHistoryBinding>inflateInternal(inflater, R.layout.fragment_claim_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaimHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClaimHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent layout parameters.
    return ViewDataBinding.<FragmentClaimHistoryBinding>inflateInternal(inflater, R.layout.fragment_claim_history, null, false, component);
  }

  public static FragmentClaimHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClaimHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of a fragment_claim_history layout, which the
    // layout id passed here selects.
    return (FragmentClaimHistoryBinding)bind(component, view, R.layout.fragment_claim_history);
  }
}
