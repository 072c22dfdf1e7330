/*
 * Fills WebinarsFragment's title text view and web view fields from an inflated layout and clears
 * them again on unbind. It sets no click listeners.
 */
package com.o4s.honeywell.fragment.bottomnavigation;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class WebinarsFragment_ViewBinding implements Unbinder {
  private WebinarsFragment target;

  @UiThread
  public WebinarsFragment_ViewBinding(WebinarsFragment target, View source) {
    // Both lookups fail at once if the layout lacks tvTitle or webView, or if either has another
    // type.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebinarsFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
  }
}
