/*
 * Finds ClaimsFragment's list and its empty-state text in the inflated layout and stores them in
 * the fragment's fields. unbind nulls both fields and may run only once, since a second call finds
 * target already null and throws.
 */
package com.o4s.honeywell.fragment.rewards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;

/** Bindings for resources defined in ClaimsFragment.java */
public class ClaimsFragment_ViewBinding implements Unbinder {
  private ClaimsFragment target;

  public ClaimsFragment_ViewBinding(ClaimsFragment target, View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw, naming the field in the message, so the
    // failure shows up at bind time.
    target.rvRewardsList = Utils.findRequiredViewAsType(source, R.id.rvRewardsList, "field 'rvRewardsList'", RecyclerView.class);
    target.mRewardsEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_rewards_empty, "field 'mRewardsEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    ClaimsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRewardsList = null;
    target.mRewardsEmptyText = null;
  }
}
