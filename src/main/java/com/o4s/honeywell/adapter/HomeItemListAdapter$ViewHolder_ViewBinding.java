/*
 * Wires each view field of a HomeItemListAdapter.ViewHolder to its child view in an inflated row,
 * and later clears those fields again. The constructor looks up every required id in the source
 * view and casts it to the field's declared type. unbind drops the target reference before nulling
 * the fields, so the binding can be cleared only once.
 */
package com.o4s.honeywell.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class HomeItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null means the bindings have already been cleared.
   */
  private HomeItemListAdapter.ViewHolder target;

  public HomeItemListAdapter$ViewHolder_ViewBinding(HomeItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and its
    // message names the field given here.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", DTextView.class);
    target.txtStatusValue = Utils.findRequiredViewAsType(source, R.id.txt_status_value, "field 'txtStatusValue'", DTextView.class);
    target.txtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'txtReward'", DTextView.class);
    target.txtRewardPoint = Utils.findRequiredViewAsType(source, R.id.txt_reward_point, "field 'txtRewardPoint'", DTextView.class);
    target.llPtCharts = Utils.findRequiredViewAsType(source, R.id.llPtCharts, "field 'llPtCharts'", LinearLayout.class);
    target.llMSDS = Utils.findRequiredViewAsType(source, R.id.llMSDS, "field 'llMSDS'", LinearLayout.class);
    target.llSpecifications = Utils.findRequiredViewAsType(source, R.id.llSpecifications, "field 'llSpecifications'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    // The field name and the layout id differ here: layoutCardMain comes from
    // ll_home_product_item.
    target.layoutCardMain = Utils.findRequiredViewAsType(source, R.id.ll_home_product_item, "field 'layoutCardMain'", LinearLayout.class);
    target.txtPtChart = Utils.findRequiredViewAsType(source, R.id.tv_info_table_pt_chart, "field 'txtPtChart'", DTextView.class);
    target.llRetrofit = Utils.findRequiredViewAsType(source, R.id.llRetrofit, "field 'llRetrofit'", LinearLayout.class);
    target.llVideos = Utils.findRequiredViewAsType(source, R.id.llVideos, "field 'llVideos'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeItemListAdapter.ViewHolder target = this.target;
    // Clearing the reference first makes a second unbind call throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatus = null;
    target.txtStatusValue = null;
    target.txtReward = null;
    target.txtRewardPoint = null;
    target.llPtCharts = null;
    target.llMSDS = null;
    target.llSpecifications = null;
    target.layoutMain = null;
    target.layoutCardMain = null;
    target.txtPtChart = null;
    target.llRetrofit = null;
    target.llVideos = null;
  }
}
