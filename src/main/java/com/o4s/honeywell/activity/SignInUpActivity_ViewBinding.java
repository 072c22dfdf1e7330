/*
 * Connects the sign-in/sign-up screen's views to SignInUpActivity's fields and routes clicks on
 * imgBack, tvSignIn and tvSignUp to target.onViewClicked. The constructor looks up every view
 * under a root and casts it to its field's type. The three clickable views are kept in fields so
 * unbind can remove their listeners. unbind then nulls every field and can run only once.
 */
package com.o4s.honeywell.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DTextView;

public class SignInUpActivity_ViewBinding implements Unbinder {
    private SignInUpActivity target;

    /**
     * These three fields hold the clickable views imgBack, tvSignIn and tvSignUp, in that order,
     * for unbind.
     */
    private View view7f090164;

    private View view7f090326;

    private View view7f090327;

    public SignInUpActivity_ViewBinding(SignInUpActivity target) {
        // Searches the whole window via the decor view. setContentView must have run first, or a
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public SignInUpActivity_ViewBinding(final SignInUpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view7f090164 = view;
        // All three listeners call the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // viewChangeEnv is a plain View, so no cast is needed. The lookup still throws if the id
        // is missing.
        target.viewChangeEnv = Utils.findRequiredView(source, R.id.view_change_environment, "field 'viewChangeEnv'");
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", ConstraintLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.llBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'llBody'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSignIn, "field 'tvSignIn' and method 'onViewClicked'");
        target.tvSignIn = Utils.castView(view, R.id.tvSignIn, "field 'tvSignIn'", DTextView.class);
        view7f090326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onViewClicked'");
        target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", DTextView.class);
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound last, but field order has no effect: each lookup is independent, and any missing
        // id aborts the constructor.
        target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.llTabLayout, "field 'llTabLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SignInUpActivity target = this.target;
        // Throws on a second call, so the activity must unbind each binding only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.viewChangeEnv = null;
        target.llTitle = null;
        target.container = null;
        target.llBody = null;
        target.tvSignIn = null;
        target.tvSignUp = null;
        target.llTabLayout = null;

        // Clearing the listeners drops their captured reference to target. Otherwise the views
        // would keep the activity reachable.
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f090326.setOnClickListener(null);
        view7f090326 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
    }
}
