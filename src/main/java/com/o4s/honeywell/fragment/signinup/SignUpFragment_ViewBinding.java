/*
 * Connects a SignUpFragment to its layout. The constructor looks up each annotated view by id,
 * assigns it to the fragment's field and attaches a debouncing click listener to imgNext that
 * calls onViewClicked(). unbind, callable once, nulls those fields and removes the listener.
 */
package com.o4s.honeywell.fragment.signinup;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.o4s.honeywell.R;
import com.o4s.commons.uiutils.DCheckBox;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    /**
     * Kept so that unbind can remove the listener from imgNext.
     */
    private View view7f09016a;

    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        View view;
        target.etSignUpAs = Utils.findRequiredViewAsType(source, R.id.etSignUpAs, "field 'etSignUpAs'", DEditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", DEditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", DEditText.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", DEditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", DEditText.class);
        target.etDesignation = Utils.findRequiredViewAsType(source, R.id.etDesignation, "field 'etDesignation'", DEditText.class);
        target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", DEditText.class);
        view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onViewClicked'");
        // imgNext is bound as a DTextView, so the layout's view with that id must be one; castView
        // throws otherwise.
        target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", DTextView.class);
        view7f09016a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked here takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.regionTextView = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'regionTextView'", DTextView.class);
        target.promotionalCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_promotional,"field 'promotionalCheckbox'", DCheckBox.class);
    }

    @Override
    public void unbind() {
        SignUpFragment target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSignUpAs = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etCompanyName = null;
        target.etPhoneNumber = null;
        target.etDesignation = null;
        target.etEmailId = null;
        target.imgNext = null;
        target.spinner = null;
        target.regionTextView = null;
        target.promotionalCheckbox = null;

        view7f09016a.setOnClickListener(null);
        view7f09016a = null;
    }
}
