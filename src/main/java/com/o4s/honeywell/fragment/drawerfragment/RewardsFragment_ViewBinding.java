/*
 * Binds the rewards screen's views into a RewardsFragment and later releases them. The constructor
 * looks up each view by resource id in the inflated layout and stores it in a field of the
 * fragment. Three of those views, tvRewards, tvClaims and tvFulfilled, also get a debouncing click
 * listener that passes the clicked view to target.onViewClicked, so that one method tells them
 * apart by the view it receives. The binding keeps its own references to those three views so that
 * unbind can detach their listeners. unbind works once per binding: a second call throws
 * IllegalStateException because target is already null.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class RewardsFragment_ViewBinding implements Unbinder {
  private RewardsFragment target;

  /**
   * These are kept only so unbind can remove the listener set on each view; the fragment's own
   * fields are cleared separately.
   */
  private View rewardsView;
  private View claimsView;
  private View fulfilledView;

  public RewardsFragment_ViewBinding(RewardsFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type,
    // so a layout that drops one of these ids fails here at bind time rather than later with a
    // null field.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRewards, "field 'tvRewards' and method 'onViewClicked'");
    target.tvRewards = Utils.castView(view, R.id.tvRewards, "field 'tvRewards'", DTextView.class);
    rewardsView = view;
    // DebouncingOnClickListener ignores a second click that arrives before it has re-enabled
    // itself, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClaims, "field 'tvClaims' and method 'onViewClicked'");
    target.tvClaims = Utils.castView(view, R.id.tvClaims, "field 'tvClaims'", DTextView.class);
    claimsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFulfilled, "field 'tvFulfilled' and method 'onViewClicked'");
    target.tvFulfilled = Utils.castView(view, R.id.tvFulfilled, "field 'tvFulfilled'", DTextView.class);
    fulfilledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.llTabLayout, "field 'llTabLayout'", LinearLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'llBody'", ConstraintLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvTitle = null;
    target.tvRewards = null;
    target.tvClaims = null;
    target.tvFulfilled = null;
    target.llTabLayout = null;
    target.frameContainer = null;
    target.llBody = null;
    target.container = null;

    // Each anonymous listener captures target, so leaving it set would keep the fragment reachable
    // from a view that outlives the binding.
    rewardsView.setOnClickListener(null);
    rewardsView = null;
    claimsView.setOnClickListener(null);
    claimsView = null;
    fulfilledView.setOnClickListener(null);
    fulfilledView = null;
  }
}
