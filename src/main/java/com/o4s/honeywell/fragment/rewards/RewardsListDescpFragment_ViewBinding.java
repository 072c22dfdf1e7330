/*
 * Binds the title, close image, QR image and redeem-code views of RewardsListDescpFragment and
 * routes taps on the close image to its onViewClicked. unbind sets those fields to null and
 * removes the click listener, and a second unbind throws.
 */
package com.o4s.honeywell.fragment.rewards;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class RewardsListDescpFragment_ViewBinding implements Unbinder {
    private RewardsListDescpFragment target;

    /**
     * Kept so unbind can remove the click listener from this same view.
     */
    private View imgCloseView;

    public RewardsListDescpFragment_ViewBinding(final RewardsListDescpFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DTextView.class);
        // The view is looked up once as a plain View, so the same reference is cast into the field
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.imgQrCode, "field 'imgQrCode'", ImageView.class);
        target.tvRedeemCode = Utils.findRequiredViewAsType(source, R.id.tvRedeemCode, "field 'tvRedeemCode'", DTextView.class);
    }

    @Override
    public void unbind() {
        RewardsListDescpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgClose = null;
        target.imgQrCode = null;
        target.tvRedeemCode = null;

        // Removing the listener stops the close view from keeping a reference to the fragment
        // through the anonymous class.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
