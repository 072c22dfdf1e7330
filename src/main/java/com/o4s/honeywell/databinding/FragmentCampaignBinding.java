/*
 * Declares the binding for fragment_campaign and exposes its list and its empty-state text view as
 * final fields. Every static inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_campaign. The overloads that take no component pass DataBindingUtil's default
 * component.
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
 * Binding for fragment_campaign; each field is a view from that layout, set once in the constructor.
 */
public abstract class FragmentCampaignBinding extends ViewDataBinding {
  /**
   * The list view with the id rv_campaign in the layout.
   */
  @NonNull
  public final RecyclerView rvCampaign;

  /**
   * The text view with the id tv_campaign_empty in the layout.
   */
  @NonNull
  public final TextView tvCampaignEmpty;

  /**
   * The views arrive already looked up; localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected FragmentCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCampaign, TextView tvCampaignEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCampaign = rvCampaign;
    this.tvCampaignEmpty = tvCampaignEmpty;
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and takes the parent-aware path below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding created for the inflated layout, attached to parent only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentCampaignBinding>inflateInternal(inflater, R.layout.fragment_campaign, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCampaignBinding>inflateInternal(inflater, R.layout.fragment_campaign, null, false, component);
  }

  /**
   * For a view already inflated from fragment_campaign.
   */
  public static FragmentCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCampaignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_campaign.
    return (FragmentCampaignBinding)bind(component, view, R.layout.fragment_campaign);
  }
}
