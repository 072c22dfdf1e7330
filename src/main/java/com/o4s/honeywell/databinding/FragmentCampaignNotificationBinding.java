/*
 * Declares the binding for fragment_campaign_notification and exposes five of its views as final
 * fields: two RelativeLayouts, two TextViews and a ViewPager. Each static inflate or bind overload
 * either fills in DataBindingUtil's default component or passes the one given, then calls
 * ViewDataBinding with R.layout.fragment_campaign_notification.
 */
package com.o4s.honeywell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.R;

/**
 * Binding for fragment_campaign_notification; each field is a view from that layout, set once in the constructor.
 */
public abstract class FragmentCampaignNotificationBinding extends ViewDataBinding {
  /**
   * The layout's view with the id rl_campaign.
   */
  @NonNull
  public final RelativeLayout rlCampaign;

  /**
   * The layout's view with the id rl_notification.
   */
  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * The layout's view with the id tv_campaign.
   */
  @NonNull
  public final TextView tvCampaign;

  /**
   * The layout's view with the id tv_notification.
   */
  @NonNull
  public final TextView tvNotification;

  /**
   * The layout's ViewPager with the id vp_campaign_notifications.
   */
  @NonNull
  public final ViewPager vpCampaignNotifications;

  /**
   * The view arguments must be given in this order, since each is stored in the field of the same
   * name.
   */
  protected FragmentCampaignNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCampaign, RelativeLayout rlNotification, TextView tvCampaign, TextView tvNotification, ViewPager vpCampaignNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCampaign = rlCampaign;
    this.rlNotification = rlNotification;
    this.tvCampaign = tvCampaign;
    this.tvNotification = tvNotification;
    this.vpCampaignNotifications = vpCampaignNotifications;
  }

  @NonNull
  public static FragmentCampaignNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and takes the parent-aware path below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCampaignNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated root to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentCampaignNotificationBinding>inflateInternal(inflater, R.layout.fragment_campaign_notification, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCampaignNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCampaignNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the root is returned without being
    // placed anywhere.
    return ViewDataBinding.<FragmentCampaignNotificationBinding>inflateInternal(inflater, R.layout.fragment_campaign_notification, null, false, component);
  }

  public static FragmentCampaignNotificationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCampaignNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_campaign_notification.
    return (FragmentCampaignNotificationBinding)bind(component, view, R.layout.fragment_campaign_notification);
  }
}
