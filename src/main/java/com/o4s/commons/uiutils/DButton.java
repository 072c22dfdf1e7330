/*
 * Button whose XML-inflation constructor runs the shared helper, which applies a typeface weight
 * and any compound drawables from attributes.
 */
package com.o4s.commons.uiutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DButton extends AppCompatButton {


    public DButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewHelper.setTypeface(context, this, attrs);
    }
}
