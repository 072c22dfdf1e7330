/*
 * Binds the seven views of a reward row holder by looking each up by id in the row view, and
 * releases them on unbind. The seven are five DTextView labels, the claim arrow ImageView and the
 * claim-now LinearLayout. unbind clears the held target first, so calling it twice throws
 * IllegalStateException instead of nulling the fields again.
 */
package com.o4s.honeywell.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class RewardsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardsListAdapter.ViewHolder target;

  public RewardsListAdapter$ViewHolder_ViewBinding(RewardsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the found view has another
    // type. Because of this, a changed layout fails when the holder is created and does not leave
    // a null field.
    target.txtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'txtReward'", DTextView.class);
    target.txtRewardPoint = Utils.findRequiredViewAsType(source, R.id.txt_reward_point, "field 'txtRewardPoint'", DTextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", DTextView.class);
    target.txtStatusValue = Utils.findRequiredViewAsType(source, R.id.txt_status_value, "field 'txtStatusValue'", DTextView.class);
    target.tvLastUpdatedOn = Utils.findRequiredViewAsType(source, R.id.tvLastUpdatedOn, "field 'tvLastUpdatedOn'", DTextView.class);
    target.imgClaimNext = Utils.findRequiredViewAsType(source, R.id.imgClaimNext, "field 'imgClaimNext'", ImageView.class);
    target.llClaimNow = Utils.findRequiredViewAsType(source, R.id.llClaimNow, "field 'llClaimNow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as released, which is what the check
    // above tests.
    this.target = null;

    target.txtReward = null;
    target.txtRewardPoint = null;
    target.txtStatus = null;
    target.txtStatusValue = null;
    target.tvLastUpdatedOn = null;
    target.imgClaimNext = null;
    target.llClaimNow = null;
  }
}
