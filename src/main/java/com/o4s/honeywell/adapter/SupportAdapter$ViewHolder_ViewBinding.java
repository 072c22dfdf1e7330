/*
 * Connects the support row holder's single text view by its id when constructed and nulls it on
 * unbind. A second unbind throws, because the holder reference is cleared first.
 */
package com.o4s.honeywell.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class SupportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupportAdapter.ViewHolder target;

  @UiThread
  public SupportAdapter$ViewHolder_ViewBinding(SupportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvIntroText = Utils.findRequiredViewAsType(source, R.id.tvIntroText, "field 'tvIntroText'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroText = null;
  }
}
