/*
 * Connects each view field of the scan-result row holder to its view in the inflated row, and
 * clears those fields again on unbind. The constructor looks up every view by resource id with
 * Utils.findRequiredViewAsType, which fails at once if a required view is missing from the row
 * layout. The string passed with each lookup names the field in that failure message. unbind works
 * only once: it drops its reference to the holder before nulling the fields, so a second call
 * throws.
 */
package com.o4s.honeywell.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class ScanResultItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is non-null from construction until unbind, and null marks
   * the bindings as already cleared.
   */
  private ScanResultItemListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, as it reads the row's view hierarchy.
   */
  @UiThread
  public ScanResultItemListAdapter$ViewHolder_ViewBinding(ScanResultItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source, the row's root view, by id and casts the result to the field's
    // type; an absent id stops binding at that field.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", DTextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.imgQrCode, "field 'imgQrCode'", ImageView.class);
    target.ivFake = Utils.findRequiredViewAsType(source, R.id.iv_fake, "field 'ivFake'", ImageView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tvSubText, "field 'tvSubText'", DTextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tvSkuName, "field 'tvSkuName'", DTextView.class);
    target.tvSKUName = Utils.findRequiredViewAsType(source, R.id.tvSKUName, "field 'tvSKUName'", DTextView.class);
    target.tvClaimId = Utils.findRequiredViewAsType(source, R.id.tvClaimId, "field 'tvClaimId'", DTextView.class);
    target.tvSrNo = Utils.findRequiredViewAsType(source, R.id.tvSrNo, "field 'tvSrNo'", DTextView.class);
    target.tvClaimedOn = Utils.findRequiredViewAsType(source, R.id.tvClaimedOn, "field 'tvClaimedOn'", DTextView.class);
    target.tvRegfrigerantType = Utils.findRequiredViewAsType(source, R.id.tvRegfrigerantType, "field 'tvRegfrigerantType'", DTextView.class);
    target.tvRefrigerantClass = Utils.findRequiredViewAsType(source, R.id.tvRefrigerantClass, "field 'tvRefrigerantClass'", DTextView.class);
    target.tvTypicalLubricantUse = Utils.findRequiredViewAsType(source, R.id.tvTypicalLubricantUse, "field 'tvTypicalLubricantUse'", DTextView.class);
    target.tvBoilingPointC = Utils.findRequiredViewAsType(source, R.id.tvBoilingPointC, "field 'tvBoilingPointC'", DTextView.class);
    target.tvFlammabilityInfo = Utils.findRequiredViewAsType(source, R.id.tvFlammabilityInfo, "field 'tvFlammabilityInfo'", DTextView.class);
    target.tvSkuType = Utils.findRequiredViewAsType(source, R.id.tv_sku_type, "field 'tvSkuType'", DTextView.class);
    target.tvSkuClass = Utils.findRequiredViewAsType(source, R.id.tv_sku_class, "field 'tvSkuClass'", DTextView.class);
    target.tvSkuLubricant = Utils.findRequiredViewAsType(source, R.id.tv_sku_lubricant, "field 'tvSkuLubricant'", DTextView.class);
    // The points icon and text carry ids that differ from their field names, so the id, not the
    // name, decides which view is bound.
    target.ivPoints = Utils.findRequiredViewAsType(source, R.id.iv_result_points, "field 'ivPoints'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_result_points, "field 'tvPoints'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultItemListAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields of a holder that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Every field bound in the constructor is reset here, so the holder keeps no reference to the
    // old row's views.
    target.tvResult = null;
    target.imgQrCode = null;
    target.ivFake = null;
    target.tvSubText = null;
    target.tvSkuName = null;
    target.tvSKUName = null;
    target.tvClaimId = null;
    target.tvSrNo = null;
    target.tvClaimedOn = null;
    target.tvRegfrigerantType = null;
    target.tvRefrigerantClass = null;
    target.tvTypicalLubricantUse = null;
    target.tvBoilingPointC = null;
    target.tvFlammabilityInfo = null;
    target.tvSkuType = null;
    target.tvSkuClass = null;
    target.tvSkuLubricant = null;
    target.ivPoints = null;
    target.tvPoints = null;
  }
}
