/*
 * Wires the reward fulfilment layout to the fragment's fields and click handler. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the target, and
 * unbind clears all of them again. A missing or mistyped view fails at bind time through Utils,
 * with the quoted field description in the error. The flashlight and arrow images get debounced
 * click listeners that forward to onViewClicked, and their views are kept so unbind can detach
 * those listeners.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;
import com.o4s.commons.uiutils.PointsOverlayView;

public class RewardFulfilledFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private RewardFulfilledFragment target;

  /**
   * Kept so that unbind can remove the flashlight click listener; view7f09017a does the same for
   * the arrow image.
   */
  private View view7f09016f;

  private View view7f09017a;

  @UiThread
  public RewardFulfilledFragment_ViewBinding(final RewardFulfilledFragment target, View source) {
    this.target = target;

    View view;
    target.txtScan = Utils.findRequiredViewAsType(source, R.id.txt_scan, "field 'txtScan'", DTextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.qrdecoderview = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'qrdecoderview'", DecoratedBarcodeView.class);
    target.pointsOverlayView = Utils.findRequiredViewAsType(source, R.id.points_overlay_view, "field 'pointsOverlayView'", PointsOverlayView.class);
    target.tvScanTitle = Utils.findRequiredViewAsType(source, R.id.tvScanTitle, "field 'tvScanTitle'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'onViewClicked'");
    target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    view7f09016f = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // processed the current one, which guards against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.tvClickedText = Utils.findRequiredViewAsType(source, R.id.tvClickedText, "field 'tvClickedText'", DTextView.class);
    target.etRewardCode = Utils.findRequiredViewAsType(source, R.id.etRewardCode, "field 'etRewardCode'", DEditText.class);
    view = Utils.findRequiredView(source, R.id.ivGoWithCode, "field 'ivGoWithCode' and method 'onViewClicked'");
    target.ivGoWithCode = Utils.castView(view, R.id.ivGoWithCode, "field 'ivGoWithCode'", ImageView.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.flashlightCheckbox = Utils.findRequiredViewAsType(source, R.id.flashlight_checkbox, "field 'flashlightCheckbox'", CheckBox.class);
    target.enableDecodingCheckbox = Utils.findRequiredViewAsType(source, R.id.enable_decoding_checkbox, "field 'enableDecodingCheckbox'", CheckBox.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardFulfilledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding destroyed views, and any later use of
    // them meets null.
    target.txtScan = null;
    target.layoutTop = null;
    target.qrdecoderview = null;
    target.pointsOverlayView = null;
    target.tvScanTitle = null;
    target.imgFlashlight = null;
    target.layoutMain = null;
    target.tvClickedText = null;
    target.etRewardCode = null;
    target.ivGoWithCode = null;
    target.llBottom = null;
    target.flashlightCheckbox = null;
    target.enableDecodingCheckbox = null;
    target.mainLayout = null;

    // Removing the listeners stops the views from holding references back to the target fragment.
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
