/*
 * Links PdfActivity's toolbar and WebView fields to its layout and routes clicks on the close and
 * download icons to the activity's onViewClicked. The constructor looks up each required id under
 * the root view, casts the view to the field type and attaches listeners to the two icons. unbind
 * runs once: it nulls those fields and removes both listeners.
 */
package com.o4s.honeywell.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  private View ivMenuView;

  private View ivNotificationsView;

  /**
   * Searches the window's decor view, so binding must come after setContentView, as it does in
   * PdfActivity.onCreate.
   */
  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException naming the field, so
   * the layout PdfActivity sets must contain all eight ids with matching types.
   */
  public PdfActivity_ViewBinding(final PdfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // Both icon listeners debounce rapid taps and forward the tapped view, so onViewClicked tells
    // the icons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", ImageView.class);
    // The ivNotifications id is bound to the field ivDownload, which PdfActivity uses as its
    // download icon.
    view = Utils.findRequiredView(source, R.id.ivNotifications, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.ivNotifications, "field 'ivDownload'", ImageView.class);
    ivNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoggedIn = Utils.findRequiredViewAsType(source, R.id.tvLoggedIn, "field 'tvLoggedIn'", DTextView.class);
    target.txtUserType = Utils.findRequiredViewAsType(source, R.id.txtUserType, "field 'txtUserType'", DTextView.class);
    target.llLoggedIn = Utils.findRequiredViewAsType(source, R.id.llLoggedIn, "field 'llLoggedIn'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call throws instead of detaching
    // listeners a second time.
    this.target = null;

    target.ivMenu = null;
    target.toolbarTitle = null;
    target.ivDownload = null;
    target.tvLoggedIn = null;
    target.txtUserType = null;
    target.llLoggedIn = null;
    target.toolbar = null;
    target.webView = null;

    // Removing the listeners means a tap after unbind cannot reach onViewClicked on an activity
    // whose fields are now null.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivNotificationsView.setOnClickListener(null);
    ivNotificationsView = null;
  }
}
