/*
 * Declares the binding contract for the scheme instruction layout. It holds final references to
 * its seven views with ids and two bindable variables: a response Data object and a
 * SchemeDetailsViewModel. Static factories inflate the fragment_scheme_instruction layout or bind
 * a view of it that is already inflated. The setters are abstract and left to a subclass, while
 * the getters return whatever was last stored, or null before any assignment.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.o4s.commons.uiutils.DButton;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.SchemeDetailsViewModel;
import com.o4s.genetronrewards.data.Data;

public abstract class FragmentSchemeInstructionBinding extends ViewDataBinding {
  @NonNull
  public final DButton btnSchemeInstruction;

  @NonNull
  public final ConstraintLayout clScan2Win;

  @NonNull
  public final ImageView ivInstructionClose;

  @NonNull
  public final ImageView ivScan2Win;

  @NonNull
  public final ProgressBar pbSchemeDetails;

  @NonNull
  public final RecyclerView rvInstruction;

  @NonNull
  public final View vImageBarrier;

  @Bindable
  protected Data mMApiResponseData;

  @Bindable
  protected SchemeDetailsViewModel mMViewModel;

  /**
   * Views arrive already resolved and in this parameter order, which a subclass must follow when
   * passing them.
   */
  protected FragmentSchemeInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DButton btnSchemeInstruction, ConstraintLayout clScan2Win,
      ImageView ivInstructionClose, ImageView ivScan2Win, ProgressBar pbSchemeDetails,
      RecyclerView rvInstruction, View vImageBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSchemeInstruction = btnSchemeInstruction;
    this.clScan2Win = clScan2Win;
    this.ivInstructionClose = ivInstructionClose;
    this.ivScan2Win = ivScan2Win;
    this.pbSchemeDetails = pbSchemeDetails;
    this.rvInstruction = rvInstruction;
    this.vImageBarrier = vImageBarrier;
  }

  public abstract void setMApiResponseData(@Nullable Data mApiResponseData);

  @Nullable
  public Data getMApiResponseData() {
    return mMApiResponseData;
  }

  /**
   * Stores a view model reference for the layout, which stays null until a caller assigns one.
   */
  public abstract void setMViewModel(@Nullable SchemeDetailsViewModel mViewModel);

  @Nullable
  public SchemeDetailsViewModel getMViewModel() {
    return mMViewModel;
  }

  @NonNull
  public static FragmentSchemeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchemeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the fragment_scheme_instruction layout id;
    // the one-argument overload inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentSchemeInstructionBinding>inflateInternal(inflater, R.layout.fragment_scheme_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchemeInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchemeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSchemeInstructionBinding>inflateInternal(inflater, R.layout.fragment_scheme_instruction, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component; the view should come from
   * the fragment_scheme_instruction layout for the cast below to hold.
   */
  public static FragmentSchemeInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchemeInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSchemeInstructionBinding)bind(component, view, R.layout.fragment_scheme_instruction);
  }
}
