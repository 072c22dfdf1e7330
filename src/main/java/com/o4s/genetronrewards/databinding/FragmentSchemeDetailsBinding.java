/*
 * Declares the binding contract for the scheme details screen. It holds final references to the
 * views with ids in the fragment_scheme_details layout and three bindable variables: a reason
 * string, a visibility flag and a response Data object. Static factories create an instance by
 * inflating that layout or by binding a view that is already inflated. The setters are abstract,
 * so a subclass decides how a stored value reaches the views, while the getters here only return
 * the last stored value. Callers get an instance through inflate or bind and then assign
 * variables; the views change only when the base class runs the pending bindings.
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

/**
 * Every view field is final and assigned once in the constructor, so a binding instance stays tied
 * to the one view tree it was built from.
 */
public abstract class FragmentSchemeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEarningCard;

  @NonNull
  public final ConstraintLayout clEarningCriteria;

  @NonNull
  public final ConstraintLayout clInvalid;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clScan2Win;

  @NonNull
  public final ConstraintLayout clSchemeDetail;

  @NonNull
  public final ImageView ivBackScheme;

  @NonNull
  public final ImageView ivEarningClose;

  @NonNull
  public final ImageView ivInvalidClose;

  @NonNull
  public final ImageView ivInvalidIcon;

  @NonNull
  public final ImageView ivLogoScheme;

  @NonNull
  public final ImageView ivRewardCalendar;

  @NonNull
  public final ImageView ivRewardLevel;

  @NonNull
  public final ImageView ivRewardPoints;

  @NonNull
  public final ImageView ivScan2Win;

  @NonNull
  public final ImageView ivSchemeShare;

  @NonNull
  public final ImageView ivYourScans;

  @NonNull
  public final RecyclerView rvEarningCriteria;

  @NonNull
  public final RecyclerView rvJugList;

  @NonNull
  public final DTextView tvCheckClaims;

  @NonNull
  public final DTextView tvCheckLevels;

  @NonNull
  public final DTextView tvCheckPoints;

  @NonNull
  public final DTextView tvEarningCriteria;

  @NonNull
  public final DTextView tvEarningCriteriaHeading;

  @NonNull
  public final DTextView tvEarningEarnablePoints;

  @NonNull
  public final DTextView tvEarningProductDetails;

  @NonNull
  public final DTextView tvEarningRedemptionTime;

  @NonNull
  public final DTextView tvFooterText;

  @NonNull
  public final DTextView tvInvalidHeading;

  @NonNull
  public final DTextView tvInvalidReason;

  @NonNull
  public final DTextView tvReadMore;

  @NonNull
  public final DTextView tvRewardCalendar;

  @NonNull
  public final DTextView tvRewardLevel;

  @NonNull
  public final DTextView tvRewardPoints;

  @NonNull
  public final DTextView tvSchemeRewardInstruction;

  @NonNull
  public final DTextView tvSpecialOffer;

  @NonNull
  public final DTextView tvYourScans;

  @NonNull
  public final View vCriteriaBarrier;

  @NonNull
  public final View vEarningDrop;

  @NonNull
  public final View vEarningVerticalBarrier;

  @NonNull
  public final View vImageBarrier;

  @NonNull
  public final View vProductDetailsBottomLine;

  @NonNull
  public final View vProductDetailsUnderline;

  @Bindable
  protected String mMReason;

  /**
   * Boxed rather than primitive, so it stays null until a value is assigned, and a getter call
   * before then returns null.
   */
  @Bindable
  protected Boolean mMIsVisible;

  /**
   * Holds the response object that the screen content is taken from; like the other variables, it
   * is null until its setter runs.
   */
  @Bindable
  protected Data mMResponseData;

  /**
   * Receives each view already resolved from the inflated tree, in exactly this parameter order,
   * so a subclass must pass its views in the same sequence; _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected FragmentSchemeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEarningCard, ConstraintLayout clEarningCriteria,
      ConstraintLayout clInvalid, ConstraintLayout clMain, ConstraintLayout clScan2Win,
      ConstraintLayout clSchemeDetail, ImageView ivBackScheme, ImageView ivEarningClose,
      ImageView ivInvalidClose, ImageView ivInvalidIcon, ImageView ivLogoScheme,
      ImageView ivRewardCalendar, ImageView ivRewardLevel, ImageView ivRewardPoints,
      ImageView ivScan2Win, ImageView ivSchemeShare, ImageView ivYourScans,
      RecyclerView rvEarningCriteria, RecyclerView rvJugList, DTextView tvCheckClaims,
      DTextView tvCheckLevels, DTextView tvCheckPoints, DTextView tvEarningCriteria,
      DTextView tvEarningCriteriaHeading, DTextView tvEarningEarnablePoints,
      DTextView tvEarningProductDetails, DTextView tvEarningRedemptionTime, DTextView tvFooterText,
      DTextView tvInvalidHeading, DTextView tvInvalidReason, DTextView tvReadMore,
      DTextView tvRewardCalendar, DTextView tvRewardLevel, DTextView tvRewardPoints,
      DTextView tvSchemeRewardInstruction, DTextView tvSpecialOffer, DTextView tvYourScans,
      View vCriteriaBarrier, View vEarningDrop, View vEarningVerticalBarrier, View vImageBarrier,
      View vProductDetailsBottomLine, View vProductDetailsUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEarningCard = clEarningCard;
    this.clEarningCriteria = clEarningCriteria;
    this.clInvalid = clInvalid;
    this.clMain = clMain;
    this.clScan2Win = clScan2Win;
    this.clSchemeDetail = clSchemeDetail;
    this.ivBackScheme = ivBackScheme;
    this.ivEarningClose = ivEarningClose;
    this.ivInvalidClose = ivInvalidClose;
    this.ivInvalidIcon = ivInvalidIcon;
    this.ivLogoScheme = ivLogoScheme;
    this.ivRewardCalendar = ivRewardCalendar;
    this.ivRewardLevel = ivRewardLevel;
    this.ivRewardPoints = ivRewardPoints;
    this.ivScan2Win = ivScan2Win;
    this.ivSchemeShare = ivSchemeShare;
    this.ivYourScans = ivYourScans;
    this.rvEarningCriteria = rvEarningCriteria;
    this.rvJugList = rvJugList;
    this.tvCheckClaims = tvCheckClaims;
    this.tvCheckLevels = tvCheckLevels;
    this.tvCheckPoints = tvCheckPoints;
    this.tvEarningCriteria = tvEarningCriteria;
    this.tvEarningCriteriaHeading = tvEarningCriteriaHeading;
    this.tvEarningEarnablePoints = tvEarningEarnablePoints;
    this.tvEarningProductDetails = tvEarningProductDetails;
    this.tvEarningRedemptionTime = tvEarningRedemptionTime;
    this.tvFooterText = tvFooterText;
    this.tvInvalidHeading = tvInvalidHeading;
    this.tvInvalidReason = tvInvalidReason;
    this.tvReadMore = tvReadMore;
    this.tvRewardCalendar = tvRewardCalendar;
    this.tvRewardLevel = tvRewardLevel;
    this.tvRewardPoints = tvRewardPoints;
    this.tvSchemeRewardInstruction = tvSchemeRewardInstruction;
    this.tvSpecialOffer = tvSpecialOffer;
    this.tvYourScans = tvYourScans;
    this.vCriteriaBarrier = vCriteriaBarrier;
    this.vEarningDrop = vEarningDrop;
    this.vEarningVerticalBarrier = vEarningVerticalBarrier;
    this.vImageBarrier = vImageBarrier;
    this.vProductDetailsBottomLine = vProductDetailsBottomLine;
    this.vProductDetailsUnderline = vProductDetailsUnderline;
  }

  /**
   * In the subclass shown, this stores the value, marks it dirty and requests a rebind instead of
   * updating the views directly.
   */
  public abstract void setMReason(@Nullable String mReason);

  @Nullable
  public String getMReason() {
    return mMReason;
  }

  public abstract void setMIsVisible(@Nullable Boolean mIsVisible);

  @Nullable
  public Boolean getMIsVisible() {
    return mMIsVisible;
  }

  public abstract void setMResponseData(@Nullable Data mResponseData);

  @Nullable
  public Data getMResponseData() {
    return mMResponseData;
  }

  /**
   * Uses the default binding component and then delegates to the four-argument overload;
   * attachToRoot follows LayoutInflater rules, so with true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the fragment_scheme_details layout id, so
    // the returned binding always targets that layout.
    return ViewDataBinding.<FragmentSchemeDetailsBinding>inflateInternal(inflater, R.layout.fragment_scheme_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSchemeDetailsBinding>inflateInternal(inflater, R.layout.fragment_scheme_details, null, false, component);
  }

  /**
   * Binds to a view that is already inflated; the view should be the root of the
   * fragment_scheme_details layout for the cast below to hold.
   */
  public static FragmentSchemeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchemeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows the result to
    // this type.
    return (FragmentSchemeDetailsBinding)bind(component, view, R.layout.fragment_scheme_details);
  }
}
