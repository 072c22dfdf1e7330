/*
 * Binds the five text fields of a fulfilled-reward row holder to the views with matching ids in
 * the row, and releases them on unbind. The constructor fills the fields. unbind nulls them and
 * the held target, so a second unbind throws IllegalStateException.
 */
package com.o4s.honeywell.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class RewardsFulfilledAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardsFulfilledAdapter.ViewHolder target;

  public RewardsFulfilledAdapter$ViewHolder_ViewBinding(RewardsFulfilledAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is missing from the row or
    // the view is not a DTextView, so a layout mismatch surfaces at bind time.
    target.tvSKUName = Utils.findRequiredViewAsType(source, R.id.tvSKUName, "field 'tvSKUName'", DTextView.class);
    target.tvClaimed = Utils.findRequiredViewAsType(source, R.id.tvClaimed, "field 'tvClaimed'", DTextView.class);
    target.tvClaimId = Utils.findRequiredViewAsType(source, R.id.tvClaimId, "field 'tvClaimId'", DTextView.class);
    target.tvClaimedBy = Utils.findRequiredViewAsType(source, R.id.tvClaimedBy, "field 'tvClaimedBy'", DTextView.class);
    target.tvFulfilledOn = Utils.findRequiredViewAsType(source, R.id.tvFulfilledOn, "field 'tvFulfilledOn'", DTextView.class);
  }

  @Override
  public void unbind() {
    RewardsFulfilledAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what the null check above detects on a repeat call.
    this.target = null;

    target.tvSKUName = null;
    target.tvClaimed = null;
    target.tvClaimId = null;
    target.tvClaimedBy = null;
    target.tvFulfilledOn = null;
  }
}
