/*
 * Check box whose XML-inflation constructor applies the helper's attribute-driven typeface and
 * drawables; the code-only constructor keeps the platform defaults.
 */
package com.o4s.commons.uiutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class DCheckBox extends AppCompatCheckBox {
    public DCheckBox(Context context) {
        super(context);
    }

    public DCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewHelper.setTypeface(context, this, attrs);
    }

}
