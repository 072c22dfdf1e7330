/*
 * Links MainActivity's view fields and click handling to its inflated layout, and later undoes
 * that link. The constructor looks up each required id under a root view, casts the view to the
 * field's declared type and stores it on the activity. For twelve navigation rows it also installs
 * a debouncing click listener that forwards the tapped view to the activity's single onViewClicked
 * method, and it keeps each of those rows in a private field. unbind can run only once: it drops
 * the activity reference, nulls every bound field and detaches the twelve listeners, so the
 * activity no longer points at views after teardown.
 */
package com.o4s.honeywell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so its being non-null is what marks
   * the binding as still active.
   */
  private MainActivity target;

  /**
   * This field and the eleven after it each remember a row that received a click listener, so
   * unbind can remove exactly those listeners; rows bound without a listener get no such field.
   */
  private View llHomeView;

  private View llProfileView;

  private View llRewardFulfillmentView;

  private View llScanHistoryView;

  private View llAuthorizedDistView;

  private View llProductInfoView;

  private View llRecentUpdatesView;

  private View llSupportView;

  private View llEulaView;

  private View llClaimsApprovalsView;

  private View llSchemeDetailsView;

  /**
   * The logout row lives only here and gets no field on the activity, so this reference is the
   * only way unbind can reach its listener.
   */
  private View llLogoutView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the window, including
   * the navigation drawer, can be found; the content view must already be set, or the required
   * lookups below throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if source lacks an id, or the view is of a different class than
   * the field, the library throws IllegalStateException with the given description, such as "field
   * 'ivMenu'". A layout change therefore fails at bind time rather than as a later null field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A scratch reference for rows that need both a field and a listener: each raw view is fetched
    // once, then cast for the field, stored for unbind and given its listener.
    View view;
    // The description strings only feed the error message on failure; they play no part in which
    // view is found.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.ivNotifications, "field 'ivNotification'", ImageView.class);
    target.tvLoggedIn = Utils.findRequiredViewAsType(source, R.id.tvLoggedIn, "field 'tvLoggedIn'", DTextView.class);
    target.txtUserType = Utils.findRequiredViewAsType(source, R.id.txtUserType, "field 'txtUserType'", DTextView.class);
    target.llLoggedIn = Utils.findRequiredViewAsType(source, R.id.llLoggedIn, "field 'llLoggedIn'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containMain = Utils.findRequiredViewAsType(source, R.id.contain_main, "field 'containMain'", RelativeLayout.class);
    target.ivSideMenu = Utils.findRequiredViewAsType(source, R.id.ivSideMenu, "field 'ivSideMenu'", ImageView.class);
    target.menuLogout = Utils.findRequiredViewAsType(source, R.id.menuLogout, "field 'menuLogout'", ImageView.class);
    target.llNavHeader = Utils.findRequiredViewAsType(source, R.id.llNavHeader, "field 'llNavHeader'", LinearLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", DTextView.class);
    // The description names both the field and the method because this single lookup serves the
    // field assignment and the click binding together.
    view = Utils.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a rapid double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards the clicked view itself, so the activity's one handler must tell the
        // rows apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'tvProfile'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.llProfile, "field 'llProfile' and method 'onViewClicked'");
    target.llProfile = Utils.castView(view, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    llProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRewardFulfillment = Utils.findRequiredViewAsType(source, R.id.ivRewardFulfillment, "field 'ivRewardFulfillment'", ImageView.class);
    target.tvRewardFulfillment = Utils.findRequiredViewAsType(source, R.id.tvRewardFulfillment, "field 'tvRewardFulfillment'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.llRewardFulfillment, "field 'llRewardFulfillment' and method 'onViewClicked'");
    target.llRewardFulfillment = Utils.castView(view, R.id.llRewardFulfillment, "field 'llRewardFulfillment'", LinearLayout.class);
    llRewardFulfillmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScanHistory = Utils.findRequiredViewAsType(source, R.id.ivScanHistory, "field 'ivScanHistory'", ImageView.class);
    target.tvScanHistory = Utils.findRequiredViewAsType(source, R.id.tvScanHistory, "field 'tvScanHistory'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.llScanHistory, "field 'llScanHistory' and method 'onViewClicked'");
    target.llScanHistory = Utils.castView(view, R.id.llScanHistory, "field 'llScanHistory'", LinearLayout.class);
    llScanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAuthorizedDist = Utils.findRequiredViewAsType(source, R.id.ivAuthorizedDist, "field 'ivAuthorizedDist'", ImageView.class);
    target.tvAuthorizedDist = Utils.findRequiredViewAsType(source, R.id.tvAuthorizedDist, "field 'tvAuthorizedDist'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.llAuthorizedDist, "field 'llAuthorizedDist' and method 'onViewClicked'");
    target.llAuthorizedDist = Utils.castView(view, R.id.llAuthorizedDist, "field 'llAuthorizedDist'", LinearLayout.class);
    llAuthorizedDistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProductInfo = Utils.findRequiredViewAsType(source, R.id.ivProductInfo, "field 'ivProductInfo'", ImageView.class);
    target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tvProductInfo, "field 'tvProductInfo'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.llProductInfo, "field 'llProductInfo' and method 'onViewClicked'");
    target.llProductInfo = Utils.castView(view, R.id.llProductInfo, "field 'llProductInfo'", LinearLayout.class);
    llProductInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRecentUpdates = Utils.findRequiredViewAsType(source, R.id.ivRecentUpdates, "field 'ivRecentUpdates'", ImageView.class);
    target.tvRecentUpdates = Utils.findRequiredViewAsType(source, R.id.tvRecentUpdates, "field 'tvRecentUpdates'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.llRecentUpdates, "field 'llRecentUpdates' and method 'onViewClicked'");
    target.llRecentUpdates = Utils.castView(view, R.id.llRecentUpdates, "field 'llRecentUpdates'", LinearLayout.class);
    llRecentUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSupport = Utils.findRequiredViewAsType(source, R.id.ivSupport, "field 'ivSupport'", ImageView.class);
    // ivEula is looked up among the Support views; the lookups have no order dependency, since
    // each one reads the same source on its own.
    target.ivEula = Utils.findRequiredViewAsType(source, R.id.ivEula, "field 'ivEula'", ImageView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tvSupport, "field 'tvSupport'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.llSupport, "field 'llSupport' and method 'onViewClicked'");
    target.llSupport = Utils.castView(view, R.id.llSupport, "field 'llSupport'", LinearLayout.class);
    llSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEula = Utils.findRequiredViewAsType(source, R.id.tvEula, "field 'tvEula'", DTextView.class);
    view = Utils.findRequiredView(source, R.id.llEula, "field 'llEula' and method 'onViewClicked'");
    target.llEula = Utils.castView(view, R.id.llEula, "field 'llEula'", LinearLayout.class);
    llEulaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ByApplications row binds only its three views and gets no listener, so taps on it are
    // not routed to onViewClicked by this class.
    target.ivByApplications = Utils.findRequiredViewAsType(source, R.id.ivByApplications, "field 'ivByApplications'", ImageView.class);
    target.tvByApplications = Utils.findRequiredViewAsType(source, R.id.tvByApplications, "field 'tvByApplications'", DTextView.class);
    target.llByApplications = Utils.findRequiredViewAsType(source, R.id.llByApplications, "field 'llByApplications'", LinearLayout.class);
    // The drawer and navigation view come from the same root as the rows; with the one-argument
    // constructor that root is the decor view, which contains both.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The layout id is ll_claims_approvals, the activity field is llClaimsAndApprovals, and the
    // private field kept for unbind is llClaimsApprovalsView, so a rename has to keep all three
    // consistent.
    view = Utils.findRequiredView(source, R.id.ll_claims_approvals, "field 'llClaimsAndApprovals' and method 'onViewClicked'");
    target.llClaimsAndApprovals = Utils.castView(view, R.id.ll_claims_approvals, "field 'llClaimsAndApprovals'", LinearLayout.class);
    llClaimsApprovalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scheme_details, "field 'llSchemeDetails' and method 'onViewClicked'");
    // This row is cast to ConstraintLayout instead of LinearLayout, so the layout must use that
    // class or a subclass for this id, or castView throws.
    target.llSchemeDetails = Utils.castView(view, R.id.ll_scheme_details, "field 'llSchemeDetails'", ConstraintLayout.class);
    llSchemeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchemeNameText = Utils.findRequiredViewAsType(source, R.id.tv_scheme_name, "field 'tvSchemeNameText'", DTextView.class);
    // Only the click is bound for the logout row; the view is assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'onViewClicked'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Once this returns, every field the constructor set on the activity is null, so the activity
   * must not touch those views afterwards.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is read into a local and the field cleared before any other work, so a repeated
    // call is rejected even if a later step in the first call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears the same set of fields the constructor assigned; any field added to the
    // constructor needs a matching line here, or the activity keeps holding that view.
    target.ivMenu = null;
    target.toolbarTitle = null;
    target.ivNotification = null;
    target.tvLoggedIn = null;
    target.txtUserType = null;
    target.llLoggedIn = null;
    target.toolbar = null;
    target.containMain = null;
    target.ivSideMenu = null;
    target.menuLogout = null;
    target.llNavHeader = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivProfile = null;
    target.tvProfile = null;
    target.llProfile = null;
    target.ivRewardFulfillment = null;
    target.tvRewardFulfillment = null;
    target.llRewardFulfillment = null;
    target.ivScanHistory = null;
    target.tvScanHistory = null;
    target.llScanHistory = null;
    target.ivAuthorizedDist = null;
    target.tvAuthorizedDist = null;
    target.llAuthorizedDist = null;
    target.ivProductInfo = null;
    target.tvProductInfo = null;
    target.llProductInfo = null;
    target.ivRecentUpdates = null;
    target.tvRecentUpdates = null;
    target.llRecentUpdates = null;
    target.ivSupport = null;
    target.ivEula = null;
    target.tvSupport = null;
    target.llSupport = null;
    target.tvEula = null;
    target.llEula = null;
    target.ivByApplications = null;
    target.tvByApplications = null;
    target.llByApplications = null;
    target.navView = null;
    target.drawerLayout = null;
    target.llClaimsAndApprovals = null;
    target.llSchemeDetails = null;
    target.tvSchemeNameText = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // fields are already null; each row reference is dropped right after.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llProfileView.setOnClickListener(null);
    llProfileView = null;
    llRewardFulfillmentView.setOnClickListener(null);
    llRewardFulfillmentView = null;
    llScanHistoryView.setOnClickListener(null);
    llScanHistoryView = null;
    llAuthorizedDistView.setOnClickListener(null);
    llAuthorizedDistView = null;
    llProductInfoView.setOnClickListener(null);
    llProductInfoView = null;
    llRecentUpdatesView.setOnClickListener(null);
    llRecentUpdatesView = null;
    llSupportView.setOnClickListener(null);
    llSupportView = null;
    llEulaView.setOnClickListener(null);
    llEulaView = null;
    llClaimsApprovalsView.setOnClickListener(null);
    llClaimsApprovalsView = null;
    llSchemeDetailsView.setOnClickListener(null);
    llSchemeDetailsView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
