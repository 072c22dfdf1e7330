/*
 * Binds the list and empty-text views of RewardsListFragment from its inflated layout and sets
 * them back to null on unbind. It is the Unbinder that ButterKnife.bind returns to that fragment.
 */
package com.o4s.honeywell.fragment.rewards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;

public class RewardsListFragment_ViewBinding implements Unbinder {
    private RewardsListFragment target;

    public RewardsListFragment_ViewBinding(RewardsListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.rvRewardsList = Utils.findRequiredViewAsType(source, R.id.rvRewardsList, "field 'rvRewardsList'", RecyclerView.class);
        target.mRewardsEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_rewards_empty, "field 'mRewardsEmptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardsListFragment target = this.target;
        // target is set to null first, so a second unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRewardsList = null;
        target.mRewardsEmptyText = null;
    }
}
