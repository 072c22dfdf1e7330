/*
 * Holds typed references to the views of the claim_history_item layout and offers static factories
 * that inflate that layout or wrap an existing view of it. Every inflate and bind overload passes
 * the claim_history_item layout id to the ViewDataBinding helpers, which build the concrete
 * subclass and hand each view to the constructor here. The fields are final and set only once, in
 * the constructor, so each reference stays tied to the view tree that the binding was built from.
 * No variables or view model are declared, so callers fill the views themselves through these
 * fields.
 */
package com.o4s.claimrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.claimrewards.R;
import com.o4s.commons.uiutils.DButton;
import com.o4s.commons.uiutils.DTextView;

public abstract class ClaimHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final DButton btnShowQr;

  @NonNull
  public final ConstraintLayout clRewardNames;

  @NonNull
  public final ImageView ivCalendarHistory;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final RecyclerView rvRewardNames;

  @NonNull
  public final AppCompatSeekBar seekbarClaimStatus;

  @NonNull
  public final DTextView tvApprovalPending;

  @NonNull
  public final DTextView tvClaimApproved;

  @NonNull
  public final DTextView tvClaimComplete;

  @NonNull
  public final DTextView tvCompanyName;

  @NonNull
  public final DTextView tvDate;

  @NonNull
  public final DTextView tvFullName;

  @NonNull
  public final DTextView tvPhoneNo;

  @NonNull
  public final DTextView tvPid;

  @NonNull
  public final DTextView tvPointsUsed;

  @NonNull
  public final DTextView tvReferenceCode;

  @NonNull
  public final DTextView tvRewardDetails;

  @NonNull
  public final DTextView tvRewardName;

  @NonNull
  public final DTextView tvRewardTier;

  @NonNull
  public final DTextView tvTierActual;

  @NonNull
  public final View vBarrier;

  @NonNull
  public final View vNameUnderline;

  @NonNull
  public final View vRewardDetailsUnderline;

  @NonNull
  public final View vRewardsRvUnderline;

  /**
   * The parameters arrive in a fixed order that the subclass must match slot for slot, because
   * every view is stored by its position in the argument list and not by its id; _localFieldCount
   * is the number of observable fields the parent tracks.
   */
  protected ClaimHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DButton btnShowQr, ConstraintLayout clRewardNames, ImageView ivCalendarHistory,
      ImageView ivCompany, ImageView ivDown, ImageView ivPoints, RecyclerView rvRewardNames,
      AppCompatSeekBar seekbarClaimStatus, DTextView tvApprovalPending, DTextView tvClaimApproved,
      DTextView tvClaimComplete, DTextView tvCompanyName, DTextView tvDate, DTextView tvFullName,
      DTextView tvPhoneNo, DTextView tvPid, DTextView tvPointsUsed, DTextView tvReferenceCode,
      DTextView tvRewardDetails, DTextView tvRewardName, DTextView tvRewardTier,
      DTextView tvTierActual, View vBarrier, View vNameUnderline, View vRewardDetailsUnderline,
      View vRewardsRvUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowQr = btnShowQr;
    this.clRewardNames = clRewardNames;
    this.ivCalendarHistory = ivCalendarHistory;
    this.ivCompany = ivCompany;
    this.ivDown = ivDown;
    this.ivPoints = ivPoints;
    this.rvRewardNames = rvRewardNames;
    this.seekbarClaimStatus = seekbarClaimStatus;
    this.tvApprovalPending = tvApprovalPending;
    this.tvClaimApproved = tvClaimApproved;
    this.tvClaimComplete = tvClaimComplete;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvFullName = tvFullName;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPid = tvPid;
    this.tvPointsUsed = tvPointsUsed;
    this.tvReferenceCode = tvReferenceCode;
    this.tvRewardDetails = tvRewardDetails;
    this.tvRewardName = tvRewardName;
    this.tvRewardTier = tvRewardTier;
    this.tvTierActual = tvTierActual;
    this.vBarrier = vBarrier;
    this.vNameUnderline = vNameUnderline;
    this.vRewardDetailsUnderline = vRewardDetailsUnderline;
    this.vRewardsRvUnderline = vRewardsRvUnderline;
  }

  /**
   * Uses the default binding component. Pass the parent as root with attachToRoot false so that
   * the layout parameters of the item root are resolved against that parent without adding the
   * view to it.
   */
  @NonNull
  public static ClaimHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for the rooted overloads. inflateInternal inflates claim_history_item and returns
   * the binding attached to the new root, cast to this type.
   */
  @NonNull
  @Deprecated
  public static ClaimHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClaimHistoryItemBinding>inflateInternal(inflater, R.layout.claim_history_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and the view is not attached
   * anywhere.
   */
  @NonNull
  public static ClaimHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClaimHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view. This is the same path the one-argument
    // overload takes once it adds the default component.
    return ViewDataBinding.<ClaimHistoryItemBinding>inflateInternal(inflater, R.layout.claim_history_item, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one. The view is
   * expected to be the root of a claim_history_item layout.
   */
  public static ClaimHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClaimHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for claim_history_item returning a ClaimHistoryItemBinding,
    // which the layout id passed here selects.
    return (ClaimHistoryItemBinding)bind(component, view, R.layout.claim_history_item);
  }
}
