/*
 * Connects ScanFragment's annotated view fields to the views of an inflated layout and routes six
 * of those views' clicks into its onViewClicked. ScanFragment creates this binding through
 * ButterKnife.bind(this, view) in onCreateView and ends it with unbinder.unbind() in
 * onDestroyView. The constructor does all lookups and listener wiring at once. unbind reverses
 * both: it nulls every field and removes each listener it set.
 */
package com.o4s.honeywell.fragment.bottomnavigation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.o4s.commons.uiutils.DTextView;
import com.o4s.commons.uiutils.PointsOverlayView;

public class ScanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, so null here means the binding is
   * already cleared.
   */
  private ScanFragment target;

  /**
   * These six click fields hold the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View llScannerClick;

  private View llCameraClick;

  private View imgFlashlightClick;

  private View imgSingleBatchClick;

  private View imgMultiBatchClick;

  private View txtCountClick;

  /**
   * Every id must exist in source with the expected type. A missing id or a wrong class makes the
   * lookup fail, and the quoted description names the field in that error.
   */
  @UiThread
  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    View view;
    target.txtScan = Utils.findRequiredViewAsType(source, R.id.txt_scan, "field 'txtScan'", DTextView.class);
    target.imgExternalScanner = Utils.findRequiredViewAsType(source, R.id.imgExternalScanner, "field 'imgExternalScanner'", ImageView.class);
    // Clickable views are found and cast in two steps so the plain View stays in the local
    // variable. That View is then stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.llScanner, "field 'llScanner' and method 'onViewClicked'");
    target.llScanner = Utils.castView(view, R.id.llScanner, "field 'llScanner'", LinearLayout.class);
    llScannerClick = view;
    // The debouncing listener passes a tap to doClick while filtering out repeated taps. Each of
    // these listeners sends the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCamera, "field 'llCamera' and method 'onViewClicked'");
    target.llCamera = Utils.castView(view, R.id.llCamera, "field 'llCamera'", LinearLayout.class);
    llCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.rtlBatch = Utils.findRequiredViewAsType(source, R.id.rtlBatch, "field 'rtlBatch'", RelativeLayout.class);
    target.etScanInput = Utils.findRequiredViewAsType(source, R.id.et_scan_input, "field 'etScanInput'", EditText.class);
    target.qrCodeReaderView = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'qrCodeReaderView'", DecoratedBarcodeView.class);
    target.pointsOverlayView = Utils.findRequiredViewAsType(source, R.id.points_overlay_view, "field 'pointsOverlayView'", PointsOverlayView.class);
    view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'onViewClicked'");
    target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    imgFlashlightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The single and multi batch icons share onViewClicked. There, each one sets
    // isMultipleBatchSelected and swaps both icons' drawables.
    view = Utils.findRequiredView(source, R.id.img_single_batch, "field 'imgSingleBatch' and method 'onViewClicked'");
    target.imgSingleBatch = Utils.castView(view, R.id.img_single_batch, "field 'imgSingleBatch'", ImageView.class);
    imgSingleBatchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_multi_batch, "field 'imgMultiBatch' and method 'onViewClicked'");
    target.imgMultiBatch = Utils.castView(view, R.id.img_multi_batch, "field 'imgMultiBatch'", ImageView.class);
    imgMultiBatchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llScannerView = Utils.findRequiredViewAsType(source, R.id.llScannerView, "field 'llScannerView'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    // txtCount is both a label and a button. ScanFragment writes the scanned-code count into it,
    // and a tap sends the collected codes to the result screen.
    view = Utils.findRequiredView(source, R.id.txt_count, "field 'txtCount' and method 'onViewClicked'");
    target.txtCount = Utils.castView(view, R.id.txt_count, "field 'txtCount'", DTextView.class);
    txtCountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flashlightCheckbox = Utils.findRequiredViewAsType(source, R.id.flashlight_checkbox, "field 'flashlightCheckbox'", CheckBox.class);
    target.enableDecodingCheckbox = Utils.findRequiredViewAsType(source, R.id.enable_decoding_checkbox, "field 'enableDecodingCheckbox'", CheckBox.class);
    target.layoutScanner = Utils.findRequiredViewAsType(source, R.id.layoutScanner, "field 'layoutScanner'", RelativeLayout.class);
  }

  /**
   * Must run at most once per binding. ScanFragment calls it from onDestroyView before
   * unregistering its receiver and releasing the reader.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the IllegalStateException above also covers any later call made after a
    // failure partway through.
    this.target = null;

    // From here on, every bound view field of the fragment is null until a new binding is made.
    target.txtScan = null;
    target.imgExternalScanner = null;
    target.llScanner = null;
    target.imgCamera = null;
    target.llCamera = null;
    target.layoutTop = null;
    target.rtlBatch = null;
    target.etScanInput = null;
    target.qrCodeReaderView = null;
    target.pointsOverlayView = null;
    target.imgFlashlight = null;
    target.imgSingleBatch = null;
    target.imgMultiBatch = null;
    target.llScannerView = null;
    target.layoutMain = null;
    target.txtCount = null;
    target.flashlightCheckbox = null;
    target.enableDecodingCheckbox = null;
    target.layoutScanner = null;

    // Removing each listener drops the view's reference to the old target, and nulling the field
    // drops this binding's reference to the view.
    llScannerClick.setOnClickListener(null);
    llScannerClick = null;
    llCameraClick.setOnClickListener(null);
    llCameraClick = null;
    imgFlashlightClick.setOnClickListener(null);
    imgFlashlightClick = null;
    imgSingleBatchClick.setOnClickListener(null);
    imgSingleBatchClick = null;
    imgMultiBatchClick.setOnClickListener(null);
    imgMultiBatchClick = null;
    txtCountClick.setOnClickListener(null);
    txtCountClick = null;
  }
}
