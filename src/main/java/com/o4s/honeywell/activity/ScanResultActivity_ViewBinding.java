/*
 * Connects the scan result screen's layout views to ScanResultActivity's fields, and later
 * disconnects them. The constructor looks up each view by id under a root view and stores it in
 * the matching field. The views stored in ivMenu and ivClose also get click listeners that forward
 * to target.onViewClicked. Those two views are kept in their own fields so unbind can remove the
 * listeners. unbind clears all of this and can run only once per binding.
 */
package com.o4s.honeywell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class ScanResultActivity_ViewBinding implements Unbinder {
    private ScanResultActivity target;

    /**
     * Holds the ivMenu view only so that unbind can detach its click listener; view7f09017e does
     * the same for the view bound to ivClose.
     */
    private View view7f09017d;

    private View view7f09017e;

    /**
     * Uses the window's decor view as the root, so the whole window is searched. The activity must
     * already have set its content view, or the required lookups below fail.
     */
    public ScanResultActivity_ViewBinding(ScanResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is not under source. The
        // description string serves only in that error message.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        view7f09017d = view;
        // DebouncingOnClickListener ignores further clicks until a post to the main thread
        // re-enables it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. A view of another class
        // fails with IllegalStateException rather than a later ClassCastException.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", ImageView.class);
        // The view with id ivNotifications is stored in the field ivClose, so a click arrives at
        // onViewClicked with the id ivNotifications.
        view = Utils.findRequiredView(source, R.id.ivNotifications, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivNotifications, "field 'ivClose'", ImageView.class);
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLoggedIn = Utils.findRequiredViewAsType(source, R.id.tvLoggedIn, "field 'tvLoggedIn'", DTextView.class);
        target.txtUserType = Utils.findRequiredViewAsType(source, R.id.txtUserType, "field 'txtUserType'", DTextView.class);
        target.llLoggedIn = Utils.findRequiredViewAsType(source, R.id.llLoggedIn, "field 'llLoggedIn'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llTitleScanResult = Utils.findRequiredViewAsType(source, R.id.llTitleScanResult, "field 'llTitleScanResult'", ConstraintLayout.class);
        target.rvScanResult = Utils.findRequiredViewAsType(source, R.id.rvScanResult, "field 'rvScanResult'", RecyclerView.class);
        target.llBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'llBody'", ConstraintLayout.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", DTextView.class);
        target.llInvalidProduct = Utils.findRequiredViewAsType(source, R.id.llInvalidProduct, "field 'llInvalidProduct'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ScanResultActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMenu = null;
        target.toolbarTitle = null;
        target.ivClose = null;
        target.tvLoggedIn = null;
        target.txtUserType = null;
        target.llLoggedIn = null;
        target.toolbar = null;
        target.llTitleScanResult = null;
        target.rvScanResult = null;
        target.llBody = null;
        target.tvUserType = null;
        target.llInvalidProduct = null;

        // The anonymous listeners capture target, so they are removed here. Otherwise views that
        // outlive the activity would still reference it.
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
    }
}
