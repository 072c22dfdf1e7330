/*
 * Typed access to the close image, heading and instruction text of the
 * dialog_fragment_receive_claim layout. The static inflate and bind overloads pass this layout id
 * to the ViewDataBinding helpers, which build the concrete subclass and supply the views to the
 * constructor.
 */
package com.o4s.claimrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.claimrewards.R;
import com.o4s.commons.uiutils.DTextView;

public abstract class DialogFragmentReceiveClaimBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReceiveClose;

  @NonNull
  public final DTextView tvReceiveHeading;

  @NonNull
  public final DTextView tvReceiveInstructions;

  /**
   * The views are fixed once here, and the argument order (close image, heading, instructions)
   * must match the subclass call.
   */
  protected DialogFragmentReceiveClaimBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivReceiveClose, DTextView tvReceiveHeading,
      DTextView tvReceiveInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReceiveClose = ivReceiveClose;
    this.tvReceiveHeading = tvReceiveHeading;
    this.tvReceiveInstructions = tvReceiveInstructions;
  }

  @NonNull
  public static DialogFragmentReceiveClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. Pass root with attachToRoot false to get parent layout
    // parameters without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentReceiveClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_receive_claim and returns its binding cast to this type.
    return ViewDataBinding.<DialogFragmentReceiveClaimBinding>inflateInternal(inflater, R.layout.dialog_fragment_receive_claim, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentReceiveClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentReceiveClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the returned root view is detached.
    return ViewDataBinding.<DialogFragmentReceiveClaimBinding>inflateInternal(inflater, R.layout.dialog_fragment_receive_claim, null, false, component);
  }

  public static DialogFragmentReceiveClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentReceiveClaimBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a dialog_fragment_receive_claim layout, since that
    // layout id selects the binding type being cast.
    return (DialogFragmentReceiveClaimBinding)bind(component, view, R.layout.dialog_fragment_receive_claim);
  }
}
