/*
 * Binds one earning criteria row: the row container, a middle guideline, and text views for the
 * SKU name and its points. The single bindable variable uses the app's own data List type (not
 * java.util.List), and its setter is left to the implementation, which marks the row for
 * rebinding. Every inflate and bind factory passes R.layout.earning_criteria_item to
 * ViewDataBinding and fills in DataBindingUtil's default component when none is given.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.data.List;

public abstract class EarningCriteriaItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEarningItem;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final DTextView tvEarningPoint;

  @NonNull
  public final DTextView tvEarningSkuName;

  /**
   * Last value given to setMSkuList. When it is null, the points text shows "0" and the name is
   * empty.
   */
  @Bindable
  protected List mMSkuList;

  /**
   * The implementation passes 0 for _localFieldCount because no observable values are watched in
   * this row.
   */
  protected EarningCriteriaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEarningItem, Guideline glMiddle, DTextView tvEarningPoint,
      DTextView tvEarningSkuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEarningItem = clEarningItem;
    this.glMiddle = glMiddle;
    this.tvEarningPoint = tvEarningPoint;
    this.tvEarningSkuName = tvEarningSkuName;
  }

  /**
   * Implementations store the value and schedule a rebind; the text views change on the next pass,
   * not during this call.
   */
  public abstract void setMSkuList(@Nullable List mSkuList);

  @Nullable
  public List getMSkuList() {
    return mMSkuList;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, which is what a list adapter
   * usually needs for a row.
   */
  @NonNull
  public static EarningCriteriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningCriteriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarningCriteriaItemBinding>inflateInternal(inflater, R.layout.earning_criteria_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent-derived layout parameters are not applied.
   */
  @NonNull
  public static EarningCriteriaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningCriteriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EarningCriteriaItemBinding>inflateInternal(inflater, R.layout.earning_criteria_item, null, false, component);
  }

  /**
   * The view must come from earning_criteria_item; the result is cast to this type.
   */
  public static EarningCriteriaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningCriteriaItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EarningCriteriaItemBinding)bind(component, view, R.layout.earning_criteria_item);
  }
}
