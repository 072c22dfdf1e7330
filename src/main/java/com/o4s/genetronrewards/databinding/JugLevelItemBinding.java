/*
 * Declares the typed handle for the jug_level_item layout. It holds public final references to its
 * nine views, two bindable variables of types Data and Reward, and static factories that inflate
 * or bind the layout. The generated subclass provides the two setters and the logic that writes
 * the variables to the views. Callers get instances through inflate or bind, which pass the layout
 * id to ViewDataBinding.
 */
package com.o4s.genetronrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.commons.uiutils.DTextView;
import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.data.Data;
import com.o4s.genetronrewards.data.Reward;

public abstract class JugLevelItemBinding extends ViewDataBinding {
  /**
   * The view references are set once in the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout clClaimNowJugOne;

  @NonNull
  public final ConstraintLayout clJugLevelItem;

  @NonNull
  public final ImageView ivJug;

  @NonNull
  public final DTextView tvClaimNowJug;

  @NonNull
  public final DTextView tvJugName;

  @NonNull
  public final DTextView tvJugPointsLevel;

  @NonNull
  public final View vInvalid;

  @NonNull
  public final View vJugBarrier;

  @NonNull
  public final View vJugUnderline;

  /**
   * Written only by the subclass setter; read back through getMData.
   */
  @Bindable
  protected Data mMData;

  /**
   * Written only by the subclass setter; read back through getMRewardData.
   */
  @Bindable
  protected Reward mMRewardData;

  /**
   * Views must arrive in this parameter order, since each is assigned by position;
   * _localFieldCount passes straight to the base class for observer tracking.
   */
  protected JugLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClaimNowJugOne, ConstraintLayout clJugLevelItem, ImageView ivJug,
      DTextView tvClaimNowJug, DTextView tvJugName, DTextView tvJugPointsLevel, View vInvalid,
      View vJugBarrier, View vJugUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClaimNowJugOne = clClaimNowJugOne;
    this.clJugLevelItem = clJugLevelItem;
    this.ivJug = ivJug;
    this.tvClaimNowJug = tvClaimNowJug;
    this.tvJugName = tvJugName;
    this.tvJugPointsLevel = tvJugPointsLevel;
    this.vInvalid = vInvalid;
    this.vJugBarrier = vJugBarrier;
    this.vJugUnderline = vJugUnderline;
  }

  /**
   * Abstract so the subclass can store the value and mark the binding for a rebind.
   */
  public abstract void setMData(@Nullable Data mData);

  @Nullable
  public Data getMData() {
    return mMData;
  }

  public abstract void setMRewardData(@Nullable Reward mRewardData);

  @Nullable
  public Reward getMRewardData() {
    return mMRewardData;
  }

  @NonNull
  public static JugLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JugLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JugLevelItemBinding>inflateInternal(inflater, R.layout.jug_level_item, root, attachToRoot, component);
  }

  @NonNull
  public static JugLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JugLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<JugLevelItemBinding>inflateInternal(inflater, R.layout.jug_level_item, null, false, component);
  }

  @NonNull
  public static JugLevelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JugLevelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class create the matching binding for the view; the cast then
    // gives the typed handle.
    return (JugLevelItemBinding)bind(component, view, R.layout.jug_level_item);
  }
}
