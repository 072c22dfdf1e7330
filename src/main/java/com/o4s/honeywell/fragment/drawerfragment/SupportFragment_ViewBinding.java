/*
 * Looks up SupportFragment's views in the inflated layout, stores them in the fragment's fields
 * and routes clicks on four of them to the fragment's onViewClicked. The constructor does all
 * lookups at once, so every field is set before it returns. unbind reverses this by nulling the
 * fields and detaching the click listeners, and may be called only once.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

/** Bindings for resources defined in SupportFragment.java */
public class SupportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private SupportFragment target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View tvSelectSubjectView;
  private View txtReferenceLinkView;
  private View btnSendView;
  private View ivAttachfileView;

  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is absent from the layout, naming the
    // field in the message, so a layout change that drops a view fails at bind time rather than
    // later.
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", DEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSelectSubject, "field 'tvSelectSubject' and method 'onViewClicked'");
    target.tvSelectSubject = Utils.castView(view, R.id.tvSelectSubject, "field 'tvSelectSubject'", DTextView.class);
    tvSelectSubjectView = view;
    // DebouncingOnClickListener ignores clicks that follow the previous one too quickly, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one fragment method serves all four clickable views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reference_link, "field 'txtReferenceLink' and method 'onViewClicked'");
    target.txtReferenceLink = Utils.castView(view, R.id.txt_reference_link, "field 'txtReferenceLink'", DTextView.class);
    txtReferenceLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView, recyclerViewImage and editDesc are bound without click listeners.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_attachfile, "field 'ivAttachfile' and method 'onViewClicked'");
    target.ivAttachfile = Utils.castView(view, R.id.iv_attachfile, "field 'ivAttachfile'", ImageView.class);
    ivAttachfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerViewImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupportFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editDesc = null;
    target.tvSelectSubject = null;
    target.txtReferenceLink = null;
    target.btnSend = null;
    target.recyclerView = null;
    target.ivAttachfile = null;
    target.recyclerViewImage = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    tvSelectSubjectView.setOnClickListener(null);
    tvSelectSubjectView = null;
    txtReferenceLinkView.setOnClickListener(null);
    txtReferenceLinkView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivAttachfileView.setOnClickListener(null);
    ivAttachfileView = null;
  }
}
