/*
 * Binds AuthorizedDistFragment's title text view and web view from an inflated layout, and clears
 * both fields again on unbind.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class AuthorizedDistFragment_ViewBinding implements Unbinder {
  private AuthorizedDistFragment target;

  public AuthorizedDistFragment_ViewBinding(AuthorizedDistFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with this id or the view has another type, and
    // puts the quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AuthorizedDistFragment target = this.target;
    // A binding can be unbound only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
  }
}
