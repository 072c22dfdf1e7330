/*
 * Abstract binding for fragment_notification. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads without a component
 * supply DataBindingUtil's default component, and the concrete subclass passes in the two views
 * that fill the final fields.
 */
package com.o4s.honeywell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.R;

/**
 * Binding for fragment_notification; each field is a view from that layout, set once in the constructor.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  /**
   * Filled from the view with id rv_notification in the inflated layout.
   */
  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView tvNotificationEmpty;

  /**
   * _localFieldCount is the number of observed fields. FragmentNotificationBindingImpl passes 0.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNotification, TextView tvNotificationEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotification = rvNotification;
    this.tvNotificationEmpty = tvNotificationEmpty;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component set through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. Either way, parent
    // supplies the root's layout params.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout_ attributes on the root view are not turned into layout params
    // until the view is added somewhere.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_notification layout for this cast to hold.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
