/*
 * Gives typed access to the sixteen views of one scan history row: three barriers, the inner
 * clScanHistory layout, the ivPoints image and eleven DTextView fields such as tvSkuName and
 * txtSkuName. Each static inflate overload resolves R.layout.scan_history_list_item through
 * ViewDataBinding, using the default component unless one is given. The bind overloads wrap a row
 * that is already inflated. The protected constructor only stores the views the concrete subclass
 * pulls from the tree.
 */
package com.o4s.honeywell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public abstract class ScanHistoryListItemBinding extends ViewDataBinding {
  /**
   * ConstraintLayout uses barriers to place other views; here they are exposed like any other
   * view.
   */
  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final Barrier barrier9;

  @NonNull
  public final ConstraintLayout clScanHistory;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final DTextView tvBatchNo;

  @NonNull
  public final DTextView tvPoints;

  @NonNull
  public final DTextView tvRewardOrPromotion;

  @NonNull
  public final DTextView tvScannedOn;

  @NonNull
  public final DTextView tvSkuName;

  @NonNull
  public final DTextView tvSrNo;

  @NonNull
  public final DTextView txtBatchNo;

  @NonNull
  public final DTextView txtScanStatus;

  @NonNull
  public final DTextView txtScannedDate;

  @NonNull
  public final DTextView txtSkuName;

  @NonNull
  public final DTextView txtSrNo;

  /**
   * Parameters follow field order; the subclass picks the matching slot of its binding array for
   * each.
   */
  protected ScanHistoryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier7, Barrier barrier8, Barrier barrier9,
      ConstraintLayout clScanHistory, ImageView ivPoints, DTextView tvBatchNo, DTextView tvPoints,
      DTextView tvRewardOrPromotion, DTextView tvScannedOn, DTextView tvSkuName, DTextView tvSrNo,
      DTextView txtBatchNo, DTextView txtScanStatus, DTextView txtScannedDate, DTextView txtSkuName,
      DTextView txtSrNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier7 = barrier7;
    this.barrier8 = barrier8;
    this.barrier9 = barrier9;
    this.clScanHistory = clScanHistory;
    this.ivPoints = ivPoints;
    this.tvBatchNo = tvBatchNo;
    this.tvPoints = tvPoints;
    this.tvRewardOrPromotion = tvRewardOrPromotion;
    this.tvScannedOn = tvScannedOn;
    this.tvSkuName = tvSkuName;
    this.tvSrNo = tvSrNo;
    this.txtBatchNo = txtBatchNo;
    this.txtScanStatus = txtScanStatus;
    this.txtScannedDate = txtScannedDate;
    this.txtSkuName = txtSkuName;
    this.txtSrNo = txtSrNo;
  }

  /**
   * With attachToParent false the parent lends layout params to the row without the row being
   * added to it.
   */
  @NonNull
  public static ScanHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id here links the inflated row to this binding type.
    return ViewDataBinding.<ScanHistoryListItemBinding>inflateInternal(inflater, R.layout.scan_history_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static ScanHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container layout params until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanHistoryListItemBinding>inflateInternal(inflater, R.layout.scan_history_list_item, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from scan_history_list_item; nothing is inflated.
   */
  public static ScanHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ScanHistoryListItemBinding)bind(component, view, R.layout.scan_history_list_item);
  }
}
