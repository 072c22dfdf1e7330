/*
 * Typed access to the three views of the dialog_fragment_qr_scan layout, through static factories
 * that either inflate that layout or wrap an existing root view. All overloads resolve to
 * inflateInternal or bind with this layout id, and the concrete subclass supplies the views to the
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
import com.o4s.commons.uiutils.DButton;
import com.o4s.commons.uiutils.DTextView;

public abstract class DialogFragmentQrScanBinding extends ViewDataBinding {
  @NonNull
  public final DButton btnDone;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final DTextView tvScanInstruction;

  /**
   * The views are assigned once from the constructor arguments, and their order (button, image,
   * text) must match what the subclass passes.
   */
  protected DialogFragmentQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DButton btnDone, ImageView ivQr, DTextView tvScanInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.ivQr = ivQr;
    this.tvScanInstruction = tvScanInstruction;
  }

  @NonNull
  public static DialogFragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_qr_scan under root. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogFragmentQrScanBinding>inflateInternal(inflater, R.layout.dialog_fragment_qr_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with null root and false attach, so no parent layout parameters apply.
    return ViewDataBinding.<DialogFragmentQrScanBinding>inflateInternal(inflater, R.layout.dialog_fragment_qr_scan, null, false, component);
  }

  public static DialogFragmentQrScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentQrScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_fragment_qr_scan layout, because the
    // layout id decides which binding type is produced.
    return (DialogFragmentQrScanBinding)bind(component, view, R.layout.dialog_fragment_qr_scan);
  }
}
