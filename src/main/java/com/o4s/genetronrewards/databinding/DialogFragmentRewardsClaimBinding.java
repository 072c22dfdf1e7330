/*
 * Binds the rewards claim dialog layout to data. It holds direct references to eight of the
 * layout's views and two bindable variables, a selected reward position and the response data.
 * Subclasses implement the setters, and those setters are what make views refresh. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_fragment_rewards_claim, and supplies DataBindingUtil's default component when
 * the caller passes none. Callers inflate or bind first, then set the variables; the getters
 * return whatever was last set, which may be null.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.commons.uiutils.DButton;
import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.data.Data;

public abstract class DialogFragmentRewardsClaimBinding extends ViewDataBinding {
  @NonNull
  public final DButton btnClaimReward;

  @NonNull
  public final FrameLayout flSpinnerBg;

  @NonNull
  public final RecyclerView rvRewardClaimSelect;

  @NonNull
  public final Spinner spDistributorDropdown;

  @NonNull
  public final DTextView tvClaimInstrution;

  @NonNull
  public final DTextView tvRewardLevelName;

  @NonNull
  public final DTextView tvSelectSkus;

  @NonNull
  public final DTextView tvYourLevel;

  /**
   * Boxed and nullable; the implementation unboxes it with safeUnbox, so a null position reaches
   * the SKU text adapter as 0.
   */
  @Bindable
  protected Integer mMSelectedRewardPosition;

  /**
   * Source for the level name and, through schemeDetails.config.rewards, for the SKU count; null
   * is allowed and read as missing rewards.
   */
  @Bindable
  protected Data mMResponseData;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells the base class
   * how many observable slots to reserve; the implementation passes 0 because nothing here is
   * observed.
   */
  protected DialogFragmentRewardsClaimBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DButton btnClaimReward, FrameLayout flSpinnerBg,
      RecyclerView rvRewardClaimSelect, Spinner spDistributorDropdown, DTextView tvClaimInstrution,
      DTextView tvRewardLevelName, DTextView tvSelectSkus, DTextView tvYourLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaimReward = btnClaimReward;
    this.flSpinnerBg = flSpinnerBg;
    this.rvRewardClaimSelect = rvRewardClaimSelect;
    this.spDistributorDropdown = spDistributorDropdown;
    this.tvClaimInstrution = tvClaimInstrution;
    this.tvRewardLevelName = tvRewardLevelName;
    this.tvSelectSkus = tvSelectSkus;
    this.tvYourLevel = tvYourLevel;
  }

  /**
   * The implementation must store the value, mark its dirty bit and request a rebind, so views
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setMSelectedRewardPosition(@Nullable Integer mSelectedRewardPosition);

  @Nullable
  public Integer getMSelectedRewardPosition() {
    return mMSelectedRewardPosition;
  }

  /**
   * Setting this refreshes both the level name and the SKU text, because the SKU text is derived
   * from the rewards nested inside it.
   */
  public abstract void setMResponseData(@Nullable Data mResponseData);

  @Nullable
  public Data getMResponseData() {
    return mMResponseData;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogFragmentRewardsClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentRewardsClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentRewardsClaimBinding>inflateInternal(inflater, R.layout.dialog_fragment_rewards_claim, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so parent-derived layout parameters are not
   * applied.
   */
  @NonNull
  public static DialogFragmentRewardsClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentRewardsClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentRewardsClaimBinding>inflateInternal(inflater, R.layout.dialog_fragment_rewards_claim, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_fragment_rewards_claim; the result is cast to this type.
   */
  public static DialogFragmentRewardsClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentRewardsClaimBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentRewardsClaimBinding)bind(component, view, R.layout.dialog_fragment_rewards_claim);
  }
}
