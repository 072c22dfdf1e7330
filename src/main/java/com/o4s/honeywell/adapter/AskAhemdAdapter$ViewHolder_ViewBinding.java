/*
 * Connects an AskAhemdAdapter.ViewHolder to its row view. The constructor finds the intro text
 * view by id in the source view and stores it in the holder. unbind sets that field and the stored
 * holder to null.
 */
package com.o4s.honeywell.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class AskAhemdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AskAhemdAdapter.ViewHolder target;

  public AskAhemdAdapter$ViewHolder_ViewBinding(AskAhemdAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvIntroText = Utils.findRequiredViewAsType(source, R.id.tvIntroText, "field 'tvIntroText'", DTextView.class);
  }

  @Override
  public void unbind() {
    AskAhemdAdapter.ViewHolder target = this.target;
    // Because target is cleared before the field, a second unbind finds null and throws, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroText = null;
  }
}
