/*
 * Connects ProductInfoFragment to its layout. It finds four LinearLayout fields by id and attaches
 * a debounced click listener to five views, and each listener forwards to onViewClicked. Every
 * clicked view is also kept in a private field of this class. unbind can then detach all five
 * listeners, including those on views the fragment has no field for. unbind nulls the fragment's
 * fields and removes the listeners.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  private ProductInfoFragment target;

  /**
   * These references let unbind remove listeners, including from txt_section4 and
   * txt_reference_link, which have no fragment field.
   */
  private View txtSection1View;

  private View txtSection2View;

  private View txtSection3View;

  private View txtSection4View;

  private View txtReferenceLinkView;

  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are split because the same view serves both as a typed field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.txt_section1, "field 'txtSection1' and method 'onViewClicked'");
    target.txtSection1 = Utils.castView(view, R.id.txt_section1, "field 'txtSection1'", LinearLayout.class);
    txtSection1View = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_section2, "field 'txtSection2' and method 'onViewClicked'");
    target.txtSection2 = Utils.castView(view, R.id.txt_section2, "field 'txtSection2'", LinearLayout.class);
    txtSection2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_section3, "field 'txtSection3' and method 'onViewClicked'");
    target.txtSection3 = Utils.castView(view, R.id.txt_section3, "field 'txtSection3'", LinearLayout.class);
    txtSection3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // These views are required only for the click handler; a layout without them makes the
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.txt_section4, "method 'onViewClicked'");
    txtSection4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reference_link, "method 'onViewClicked'");
    txtReferenceLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSection1 = null;
    target.txtSection2 = null;
    target.txtSection3 = null;
    target.container = null;

    // Removing the listeners stops the views from calling onViewClicked once the bindings are
    // cleared.
    txtSection1View.setOnClickListener(null);
    txtSection1View = null;
    txtSection2View.setOnClickListener(null);
    txtSection2View = null;
    txtSection3View.setOnClickListener(null);
    txtSection3View = null;
    txtSection4View.setOnClickListener(null);
    txtSection4View = null;
    txtReferenceLinkView.setOnClickListener(null);
    txtReferenceLinkView = null;
  }
}
