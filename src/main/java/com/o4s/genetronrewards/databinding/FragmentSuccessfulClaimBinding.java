/*
 * Declares the typed handle for the fragment_successful_claim layout. It holds public final
 * references to the layout's views, two bindable variables (a SchemeDetailsViewModel and a
 * ClaimRewardsData) and static factories that inflate or bind the layout. The generated subclass
 * supplies the setters and the binding logic. Callers get an instance through inflate or bind,
 * which pass the layout id to ViewDataBinding so it can build the matching subclass.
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

import com.o4s.commons.uiutils.DButton;
import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.SchemeDetailsViewModel;
import com.o4s.genetronrewards.data.ClaimRewardsData;

public abstract class FragmentSuccessfulClaimBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor from the slots the subclass maps, and
   * is fixed for the life of the binding.
   */
  @NonNull
  public final DButton btnClaimDone;

  @NonNull
  public final ConstraintLayout clSkuQuantity;

  @NonNull
  public final ImageView ivClaimGift;

  @NonNull
  public final ImageView ivClaimSuccessClose;

  @NonNull
  public final ImageView ivSuccessLogo;

  @NonNull
  public final RecyclerView rvSuccessClaim;

  @NonNull
  public final DTextView tvClaimCollection;

  @NonNull
  public final DTextView tvClaimRequest;

  @NonNull
  public final DTextView tvHowToClaim;

  @NonNull
  public final DTextView tvQty;

  @NonNull
  public final DTextView tvRewardName;

  @NonNull
  public final DTextView tvThanks;

  @NonNull
  public final View vHorizontalUnder;

  @NonNull
  public final View vVerticalRight;

  /**
   * Read through getViewModel; only the subclass setter writes it, along with marking the binding
   * dirty.
   */
  @Bindable
  protected SchemeDetailsViewModel mViewModel;

  /**
   * Read through getMClaimSuccessData; written only by the subclass setter.
   */
  @Bindable
  protected ClaimRewardsData mMClaimSuccessData;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Views must be
   * passed in exactly this parameter order, since each is assigned by position.
   */
  protected FragmentSuccessfulClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DButton btnClaimDone, ConstraintLayout clSkuQuantity, ImageView ivClaimGift,
      ImageView ivClaimSuccessClose, ImageView ivSuccessLogo, RecyclerView rvSuccessClaim,
      DTextView tvClaimCollection, DTextView tvClaimRequest, DTextView tvHowToClaim, DTextView tvQty,
      DTextView tvRewardName, DTextView tvThanks, View vHorizontalUnder, View vVerticalRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaimDone = btnClaimDone;
    this.clSkuQuantity = clSkuQuantity;
    this.ivClaimGift = ivClaimGift;
    this.ivClaimSuccessClose = ivClaimSuccessClose;
    this.ivSuccessLogo = ivSuccessLogo;
    this.rvSuccessClaim = rvSuccessClaim;
    this.tvClaimCollection = tvClaimCollection;
    this.tvClaimRequest = tvClaimRequest;
    this.tvHowToClaim = tvHowToClaim;
    this.tvQty = tvQty;
    this.tvRewardName = tvRewardName;
    this.tvThanks = tvThanks;
    this.vHorizontalUnder = vHorizontalUnder;
    this.vVerticalRight = vVerticalRight;
  }

  /**
   * Abstract so the generated subclass can both store the value and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SchemeDetailsViewModel viewModel);

  @Nullable
  public SchemeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMClaimSuccessData(@Nullable ClaimRewardsData mClaimSuccessData);

  @Nullable
  public ClaimRewardsData getMClaimSuccessData() {
    return mMClaimSuccessData;
  }

  @NonNull
  public static FragmentSuccessfulClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuccessfulClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSuccessfulClaimBinding>inflateInternal(inflater, R.layout.fragment_successful_claim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuccessfulClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuccessfulClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentSuccessfulClaimBinding>inflateInternal(inflater, R.layout.fragment_successful_claim, null, false, component);
  }

  @NonNull
  public static FragmentSuccessfulClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuccessfulClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view; the cast then
    // yields this typed handle.
    return (FragmentSuccessfulClaimBinding)bind(component, view, R.layout.fragment_successful_claim);
  }
}
