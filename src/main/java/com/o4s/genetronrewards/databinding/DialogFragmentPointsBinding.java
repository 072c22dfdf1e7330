/*
 * Declares the views of the dialog_fragment_points layout as final fields and holds the Data
 * object whose scheme details feed the point totals. The refresh logic is left to a subclass
 * through setMData. The layout is obtained either by inflating it with a static inflate overload
 * or by wrapping an existing view with bind. Overloads without a component argument use
 * DataBindingUtil's default component, and all of them resolve the same layout resource.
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
import com.o4s.genetronrewards.data.Data;

public abstract class DialogFragmentPointsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPointsClose;

  @NonNull
  public final DTextView tvCurrent;

  @NonNull
  public final DTextView tvCurrentPointsActual;

  @NonNull
  public final DTextView tvPointsHeading;

  @NonNull
  public final DTextView tvPointsSummary;

  @NonNull
  public final DTextView tvRedeemed;

  @NonNull
  public final DTextView tvRedeemedPointsActual;

  @NonNull
  public final DTextView tvTotal;

  @NonNull
  public final DTextView tvTotalPointsActual;

  /**
   * The current data item, which getMData returns and the subclass reads when it updates the point
   * texts; it is null until set.
   */
  @Bindable
  protected Data mMData;

  /**
   * Stores views already found in the inflated hierarchy, in the order the subclass passes them;
   * _localFieldCount goes to the base class.
   */
  protected DialogFragmentPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPointsClose, DTextView tvCurrent, DTextView tvCurrentPointsActual,
      DTextView tvPointsHeading, DTextView tvPointsSummary, DTextView tvRedeemed,
      DTextView tvRedeemedPointsActual, DTextView tvTotal, DTextView tvTotalPointsActual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPointsClose = ivPointsClose;
    this.tvCurrent = tvCurrent;
    this.tvCurrentPointsActual = tvCurrentPointsActual;
    this.tvPointsHeading = tvPointsHeading;
    this.tvPointsSummary = tvPointsSummary;
    this.tvRedeemed = tvRedeemed;
    this.tvRedeemedPointsActual = tvRedeemedPointsActual;
    this.tvTotal = tvTotal;
    this.tvTotalPointsActual = tvTotalPointsActual;
  }

  /**
   * The subclass stores the value, sets a dirty bit and schedules a rebind.
   */
  public abstract void setMData(@Nullable Data mData);

  @Nullable
  public Data getMData() {
    return mMData;
  }

  @NonNull
  public static DialogFragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root can only
    // inform layout params, or nothing when it is null.
    return ViewDataBinding.<DialogFragmentPointsBinding>inflateInternal(inflater, R.layout.dialog_fragment_points, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<DialogFragmentPointsBinding>inflateInternal(inflater, R.layout.dialog_fragment_points, null, false, component);
  }

  public static DialogFragmentPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a dialog_fragment_points hierarchy for the cast to
    // match.
    return (DialogFragmentPointsBinding)bind(component, view, R.layout.dialog_fragment_points);
  }
}
