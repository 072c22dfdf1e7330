/*
 * Exposes the views of the all_schemes_item layout as final fields and holds the SchemesList that
 * feeds them. The refresh logic is left to a subclass that implements setSchemeListData. Callers
 * either inflate the layout through one of the static inflate overloads or wrap an already
 * inflated view with bind. All of these resolve to the same layout resource, and the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.data.SchemesList;

public abstract class AllSchemesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAllSchemeCalendar;

  @NonNull
  public final ImageView ivAllSchemeShare;

  @NonNull
  public final ImageView ivSchemeBanner;

  @NonNull
  public final DTextView tvAllSchemeDate;

  @NonNull
  public final DTextView tvReadMore;

  @NonNull
  public final DTextView tvSchemeName;

  @NonNull
  public final DTextView tvSchemeRewardInstruction;

  /**
   * The bound scheme, which getSchemeListData returns and the subclass reads when it refreshes the
   * views; it is null until a scheme is set.
   */
  @Bindable
  protected SchemesList mSchemeListData;

  /**
   * Receives view instances already located in the inflated hierarchy and stores each one in its
   * field; _localFieldCount is passed to the base class for observable-field tracking.
   */
  protected AllSchemesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAllSchemeCalendar, ImageView ivAllSchemeShare, ImageView ivSchemeBanner,
      DTextView tvAllSchemeDate, DTextView tvReadMore, DTextView tvSchemeName,
      DTextView tvSchemeRewardInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllSchemeCalendar = ivAllSchemeCalendar;
    this.ivAllSchemeShare = ivAllSchemeShare;
    this.ivSchemeBanner = ivSchemeBanner;
    this.tvAllSchemeDate = tvAllSchemeDate;
    this.tvReadMore = tvReadMore;
    this.tvSchemeName = tvSchemeName;
    this.tvSchemeRewardInstruction = tvSchemeRewardInstruction;
  }

  /**
   * The subclass stores the value and schedules a refresh of the bound views.
   */
  public abstract void setSchemeListData(@Nullable SchemesList schemeListData);

  @Nullable
  public SchemesList getSchemeListData() {
    return mSchemeListData;
  }

  @NonNull
  public static AllSchemesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllSchemesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated card is added to root; with a null root it is only
    // returned.
    return ViewDataBinding.<AllSchemesItemBinding>inflateInternal(inflater, R.layout.all_schemes_item, root, attachToRoot, component);
  }

  @NonNull
  public static AllSchemesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllSchemesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<AllSchemesItemBinding>inflateInternal(inflater, R.layout.all_schemes_item, null, false, component);
  }

  public static AllSchemesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllSchemesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an all_schemes_item hierarchy, so the result can be
    // cast to this type.
    return (AllSchemesItemBinding)bind(component, view, R.layout.all_schemes_item);
  }
}
