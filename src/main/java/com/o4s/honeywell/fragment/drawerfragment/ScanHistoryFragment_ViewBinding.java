/*
 * Looks up the scan history list and its empty-state text by id in the inflated layout and stores
 * them in a ScanHistoryFragment, then sets both fields to null on unbind. No listeners are
 * attached, so unbind only clears fields; a second call throws IllegalStateException.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;

public class ScanHistoryFragment_ViewBinding implements Unbinder {
  private ScanHistoryFragment target;

  public ScanHistoryFragment_ViewBinding(ScanHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyScanHistory = Utils.findRequiredViewAsType(source, R.id.tv_scan_history_empty, "field 'mEmptyScanHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyScanHistory = null;
  }
}
