/*
 * Holds typed references to the fourteen views of the profile layout and offers static factories
 * that inflate R.layout.fragment_profile or attach to a tree that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. That twin hands the layout id to the ViewDataBinding helpers, which resolve the
 * concrete binding and run the protected constructor, and the constructor keeps each view in a
 * final field. Callers then read fields such as btnUpdate or tvFirstName directly instead of
 * looking views up by id.
 */
package com.o4s.honeywell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final DTextView tvCompanyName;

  @NonNull
  public final DEditText tvDesignation;

  @NonNull
  public final DEditText tvEmailId;

  @NonNull
  public final DEditText tvFirstName;

  @NonNull
  public final DEditText tvLastName;

  @NonNull
  public final DTextView tvPhoneNumber;

  @NonNull
  public final DTextView tvRegion;

  @NonNull
  public final DTextView tvRegionName;

  @NonNull
  public final DTextView tvRegisteredAs;

  @NonNull
  public final DTextView txtUserType;

  /**
   * Receives views already pulled from the inflated tree; _localFieldCount goes on to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, ScrollView container, ImageView ivPlus, CircleImageView profileImage,
      DTextView tvCompanyName, DEditText tvDesignation, DEditText tvEmailId, DEditText tvFirstName,
      DEditText tvLastName, DTextView tvPhoneNumber, DTextView tvRegion, DTextView tvRegionName,
      DTextView tvRegisteredAs, DTextView txtUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.container = container;
    this.ivPlus = ivPlus;
    this.profileImage = profileImage;
    this.tvCompanyName = tvCompanyName;
    this.tvDesignation = tvDesignation;
    this.tvEmailId = tvEmailId;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRegion = tvRegion;
    this.tvRegionName = tvRegionName;
    this.tvRegisteredAs = tvRegisteredAs;
    this.txtUserType = txtUserType;
  }

  /**
   * With attachToParent false the parent only supplies layout params, and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id passed here ties the inflated tree to this binding type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from fragment_profile, and wraps it without inflating
   * anything.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
