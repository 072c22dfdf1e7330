/*
 * Binds the all-schemes screen: back and logo images, a progress bar, the schemes list and three
 * text views, driven by one SchemeDetailsViewModel variable. The setter is left to the
 * implementation, which also watches a loading flag on the view model. Every inflate and bind
 * factory passes R.layout.fragment_all_schemes to ViewDataBinding, and DataBindingUtil's default
 * component fills in when none is given.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.SchemeDetailsViewModel;

public abstract class FragmentAllSchemesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackAllSchemes;

  @NonNull
  public final ImageView ivLogoScheme;

  @NonNull
  public final ProgressBar pbAllSchemes;

  @NonNull
  public final RecyclerView rvAllSchemes;

  @NonNull
  public final DTextView tvAllSchemesHeading;

  @NonNull
  public final DTextView tvLoggedInAs;

  @NonNull
  public final DTextView tvUserType;

  /**
   * Last view model set; null is allowed, and the implementation then hides the progress bar.
   */
  @Bindable
  protected SchemeDetailsViewModel mViewModel;

  /**
   * The implementation passes 1 for _localFieldCount, reserving one observable slot for the view
   * model's loading LiveData.
   */
  protected FragmentAllSchemesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackAllSchemes, ImageView ivLogoScheme, ProgressBar pbAllSchemes,
      RecyclerView rvAllSchemes, DTextView tvAllSchemesHeading, DTextView tvLoggedInAs,
      DTextView tvUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackAllSchemes = ivBackAllSchemes;
    this.ivLogoScheme = ivLogoScheme;
    this.pbAllSchemes = pbAllSchemes;
    this.rvAllSchemes = rvAllSchemes;
    this.tvAllSchemesHeading = tvAllSchemesHeading;
    this.tvLoggedInAs = tvLoggedInAs;
    this.tvUserType = tvUserType;
  }

  /**
   * Implementations must store the view model, mark it dirty and request a rebind; the new model's
   * LiveData is registered on the next pass.
   */
  public abstract void setViewModel(@Nullable SchemeDetailsViewModel viewModel);

  @Nullable
  public SchemeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentAllSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllSchemesBinding>inflateInternal(inflater, R.layout.fragment_all_schemes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent-derived layout parameters are not applied.
   */
  @NonNull
  public static FragmentAllSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllSchemesBinding>inflateInternal(inflater, R.layout.fragment_all_schemes, null, false, component);
  }

  /**
   * The view must come from fragment_all_schemes; the result is cast to this type.
   */
  public static FragmentAllSchemesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllSchemesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllSchemesBinding)bind(component, view, R.layout.fragment_all_schemes);
  }
}
