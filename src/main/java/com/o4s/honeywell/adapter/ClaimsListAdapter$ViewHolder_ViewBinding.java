/*
 * Connects a ClaimsListAdapter.ViewHolder to the views of its row. The constructor finds five text
 * views by id in the source view and stores each in the matching holder field. unbind sets those
 * fields, and the stored holder, to null.
 */
package com.o4s.honeywell.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class ClaimsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClaimsListAdapter.ViewHolder target;

  public ClaimsListAdapter$ViewHolder_ViewBinding(ClaimsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and is a DTextView, and throws an exception naming
    // the field otherwise. A layout missing any of these ids therefore cannot be bound.
    target.tvSKUName = Utils.findRequiredViewAsType(source, R.id.tvSKUName, "field 'tvSKUName'", DTextView.class);
    target.tvClaimed = Utils.findRequiredViewAsType(source, R.id.tvClaimed, "field 'tvClaimed'", DTextView.class);
    target.tvClaimId = Utils.findRequiredViewAsType(source, R.id.tvClaimId, "field 'tvClaimId'", DTextView.class);
    target.tvFulfilledBy = Utils.findRequiredViewAsType(source, R.id.tvFulfilledBy, "field 'tvFulfilledBy'", DTextView.class);
    target.tvClaimedOn = Utils.findRequiredViewAsType(source, R.id.tvClaimedOn, "field 'tvClaimedOn'", DTextView.class);
  }

  @Override
  public void unbind() {
    ClaimsListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSKUName = null;
    target.tvClaimed = null;
    target.tvClaimId = null;
    target.tvFulfilledBy = null;
    target.tvClaimedOn = null;
  }
}
