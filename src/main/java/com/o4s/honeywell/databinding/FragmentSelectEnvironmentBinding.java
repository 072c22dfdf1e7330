/*
 * Exposes the eight views of the environment selection layout as final fields, so callers reach
 * etEnv, spnEnvironment, btnSubmit and the labels without id lookups. Each inflate and bind
 * overload without a component argument passes the default binding component to its deprecated
 * twin. That twin hands R.layout.fragment_select_environment to ViewDataBinding. The protected
 * constructor only stores what the concrete subclass gives it.
 */
package com.o4s.honeywell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.R;

public abstract class FragmentSelectEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEnv;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final Spinner spnEnvironment;

  @NonNull
  public final TextView tvCurrentEnvironment;

  @NonNull
  public final TextView tvCurrentEnvironmentValue;

  @NonNull
  public final TextView tvEnterEnv;

  @NonNull
  public final TextView tvOr;

  /**
   * No root field is declared; the root stays reachable through getRoot() of ViewDataBinding.
   */
  protected FragmentSelectEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etEnv, ImageView imgCross,
      Spinner spnEnvironment, TextView tvCurrentEnvironment, TextView tvCurrentEnvironmentValue,
      TextView tvEnterEnv, TextView tvOr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEnv = etEnv;
    this.imgCross = imgCross;
    this.spnEnvironment = spnEnvironment;
    this.tvCurrentEnvironment = tvCurrentEnvironment;
    this.tvCurrentEnvironmentValue = tvCurrentEnvironmentValue;
    this.tvEnterEnv = tvEnterEnv;
    this.tvOr = tvOr;
  }

  @NonNull
  public static FragmentSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only lends layout params, and the caller adds the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id here ties the inflated tree to this binding type.
    return ViewDataBinding.<FragmentSelectEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_select_environment, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_select_environment, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from fragment_select_environment.
   */
  public static FragmentSelectEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectEnvironmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts because the base bind returns a plain ViewDataBinding.
    return (FragmentSelectEnvironmentBinding)bind(component, view, R.layout.fragment_select_environment);
  }
}
