/*
 * Binds the single text view of a ProductInfoListAdapter.ViewHolder from its row layout and clears
 * it on unbind. Because the target reference is dropped before the field is nulled, calling unbind
 * a second time throws IllegalStateException.
 */
package com.o4s.honeywell.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class ProductInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductInfoListAdapter.ViewHolder target;

  public ProductInfoListAdapter$ViewHolder_ViewBinding(ProductInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", DTextView.class);
  }

  @Override
  public void unbind() {
    ProductInfoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
