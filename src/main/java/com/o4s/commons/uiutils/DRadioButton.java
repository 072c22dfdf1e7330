/*
 * Radio button that runs the typeface and drawable helper only from its XML-inflation constructor;
 * one built in code keeps default styling.
 */
package com.o4s.commons.uiutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class DRadioButton extends AppCompatRadioButton {
    public DRadioButton(Context context) {
        super(context);
    }

    public DRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewHelper.setTypeface(context, this, attrs);
    }
}
