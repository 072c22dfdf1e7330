/*
 * Connects an OtpVerificationFragment to its inflated layout. The constructor looks up six
 * DEditText inputs, eleven LinearLayouts, one ImageView and three DTextViews, and assigns each one
 * to the matching fragment field. It routes taps on all sixteen clickable views to the fragment's
 * single onViewClicked(View) method. Each clickable view is also kept in a private field of this
 * binder, so unbind can detach its listener later. unbind may run only once; after it, every view
 * field of the fragment is null.
 */
package com.o4s.honeywell.fragment.signinup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

/**
 * Holds the target fragment only between construction and unbind. A null target marks the bindings
 * as already cleared.
 */
public class OtpVerificationFragment_ViewBinding implements Unbinder {
    private OtpVerificationFragment target;

    /**
     * Each of these sixteen fields keeps one view that got a click listener in the constructor, so
     * unbind can reset it without searching the layout again. They are written only in the
     * constructor and cleared only in unbind.
     */
    private View view7f0901f3;
    private View view7f0901f4;
    private View view7f0901f5;
    private View view7f0901f6;
    private View view7f0901f7;
    private View view7f0901f8;
    private View view7f0901f9;
    private View view7f0901fa;
    private View view7f0901fb;
    private View view7f0901da;
    private View view7f0901f2;
    private View view7f0901d4;
    private View view7f09016a;
    private View view7f09032b;
    private View view7f09032c;
    private View view7f09031d;

    /**
     * source is the root view searched for every id. findRequiredView and findRequiredViewAsType
     * throw if an id is absent or the view has the wrong type, so a layout missing any of these
     * views fails here rather than on a later null field. The description strings only word that
     * error.
     */
    public OtpVerificationFragment_ViewBinding(final OtpVerificationFragment target, View source) {
        this.target = target;

        // view is reused for each clickable view: it is found untyped, cast into the fragment's
        // field, stored in its binder field, and then given a listener.
        View view;
        // The six OTP inputs get no listener here; only their references are stored on the
        // fragment.
        target.otp1 = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'otp1'", DEditText.class);
        target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", DEditText.class);
        target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", DEditText.class);
        target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", DEditText.class);
        target.otp5 = Utils.findRequiredViewAsType(source, R.id.otp5, "field 'otp5'", DEditText.class);
        target.otp6 = Utils.findRequiredViewAsType(source, R.id.otp6, "field 'otp6'", DEditText.class);
        // Each clickable view gets a DebouncingOnClickListener, which ignores further clicks until
        // the main thread posts its reset, so a quick double tap does not reach onViewClicked
        // twice.
        view = Utils.findRequiredView(source, R.id.llText1, "field 'llText1' and method 'onViewClicked'");
        target.llText1 = Utils.castView(view, R.id.llText1, "field 'llText1'", LinearLayout.class);
        view7f0901f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view itself is passed through, which lets one fragment method serve
                // all sixteen listeners.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText2, "field 'llText2' and method 'onViewClicked'");
        target.llText2 = Utils.castView(view, R.id.llText2, "field 'llText2'", LinearLayout.class);
        view7f0901f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText3, "field 'llText3' and method 'onViewClicked'");
        target.llText3 = Utils.castView(view, R.id.llText3, "field 'llText3'", LinearLayout.class);
        view7f0901f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText4, "field 'llText4' and method 'onViewClicked'");
        target.llText4 = Utils.castView(view, R.id.llText4, "field 'llText4'", LinearLayout.class);
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText5, "field 'llText5' and method 'onViewClicked'");
        target.llText5 = Utils.castView(view, R.id.llText5, "field 'llText5'", LinearLayout.class);
        view7f0901f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText6, "field 'llText6' and method 'onViewClicked'");
        target.llText6 = Utils.castView(view, R.id.llText6, "field 'llText6'", LinearLayout.class);
        view7f0901f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText7, "field 'llText7' and method 'onViewClicked'");
        target.llText7 = Utils.castView(view, R.id.llText7, "field 'llText7'", LinearLayout.class);
        view7f0901f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText8, "field 'llText8' and method 'onViewClicked'");
        target.llText8 = Utils.castView(view, R.id.llText8, "field 'llText8'", LinearLayout.class);
        view7f0901fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText9, "field 'llText9' and method 'onViewClicked'");
        target.llText9 = Utils.castView(view, R.id.llText9, "field 'llText9'", LinearLayout.class);
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEmoji, "field 'llEmoji' and method 'onViewClicked'");
        target.llEmoji = Utils.castView(view, R.id.llEmoji, "field 'llEmoji'", LinearLayout.class);
        view7f0901da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llText0, "field 'llText0' and method 'onViewClicked'");
        target.llText0 = Utils.castView(view, R.id.llText0, "field 'llText0'", LinearLayout.class);
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        view7f0901d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onViewClicked'");
        // imgNext is cast to ImageView, while the other clickable views are LinearLayouts or
        // DTextViews; castView throws if the layout's view with that id has another type.
        target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
        view7f09016a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSupport, "field 'tvSupport' and method 'onViewClicked'");
        target.tvSupport = Utils.castView(view, R.id.tvSupport, "field 'tvSupport'", DTextView.class);
        view7f09032b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTimer, "field 'tvTimer' and method 'onViewClicked'");
        target.tvTimer = Utils.castView(view, R.id.tvTimer, "field 'tvTimer'", DTextView.class);
        view7f09032c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvResendAgain, "field 'tvResendAgain' and method 'onViewClicked'");
        target.tvResendAgain = Utils.castView(view, R.id.tvResendAgain, "field 'tvResendAgain'", DTextView.class);
        view7f09031d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llOtp is looked up last and gets no listener; it is only stored on the fragment.
        target.llOtp = Utils.findRequiredViewAsType(source, R.id.llOtp, "field 'llOtp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OtpVerificationFragment target = this.target;
        // A second unbind call fails fast instead of doing nothing, because the first call nulls
        // target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binder stays marked as cleared even if a
        // later step in this method throws.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the destroyed layout, so
        // those views can be garbage collected while the fragment instance lives on.
        target.otp1 = null;
        target.otp2 = null;
        target.otp3 = null;
        target.otp4 = null;
        target.otp5 = null;
        target.otp6 = null;
        target.llText1 = null;
        target.llText2 = null;
        target.llText3 = null;
        target.llText4 = null;
        target.llText5 = null;
        target.llText6 = null;
        target.llText7 = null;
        target.llText8 = null;
        target.llText9 = null;
        target.llEmoji = null;
        target.llText0 = null;
        target.llBack = null;
        target.imgNext = null;
        target.tvSupport = null;
        target.tvTimer = null;
        target.tvResendAgain = null;
        target.llOtp = null;

        // Removing each listener breaks the link from the view back to the fragment, which the
        // anonymous listener captured. Then the binder's own reference is released.
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f0901f5.setOnClickListener(null);
        view7f0901f5 = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f0901f7.setOnClickListener(null);
        view7f0901f7 = null;
        view7f0901f8.setOnClickListener(null);
        view7f0901f8 = null;
        view7f0901f9.setOnClickListener(null);
        view7f0901f9 = null;
        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f0901da.setOnClickListener(null);
        view7f0901da = null;
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f0901d4.setOnClickListener(null);
        view7f0901d4 = null;
        view7f09016a.setOnClickListener(null);
        view7f09016a = null;
        view7f09032b.setOnClickListener(null);
        view7f09032b = null;
        view7f09032c.setOnClickListener(null);
        view7f09032c = null;
        view7f09031d.setOnClickListener(null);
        view7f09031d = null;
    }
}
