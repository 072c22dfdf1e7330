/*
 * Loads the bundled font weights from the app's assets and applies a typeface to one text view or
 * to a whole view tree. Each loader call reads the asset again and returns a new Typeface, because
 * nothing is cached here.
 */
package com.o4s.commons.uiutils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontUtils {
    public static Typeface createTypeface(Context context, boolean isBold) {
    if (isBold) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/HoneywellSans-Bold.otf");
    } else {
        return Typeface.createFromAsset(context.getAssets(), "fonts/HoneywellSans-Book.otf");
    }
    }

    /**
     * Walks the tree depth first, styling only the children and not the group itself. EditText and
     * Button both extend TextView, so the test matches any text view. A child that is not a text
     * view is searched only if it is a ViewGroup.
     */
    public static void setFont(ViewGroup group, Typeface typeface) {
        int count = group.getChildCount();
        View v;
        for (int i = 0; i < count; i++) {
            v = group.getChildAt(i);
            if (v instanceof TextView || v instanceof EditText || v instanceof Button) {
                ((TextView) v).setTypeface(typeface);
            } else if (v instanceof ViewGroup)
                setFont((ViewGroup) v, typeface);
        }
    }

    public static void setFont(View v, Typeface typeface) {

        if (v instanceof TextView || v instanceof EditText || v instanceof Button) {
            ((TextView) v).setTypeface(typeface);
        }
    }

    /**
     * Index 2 gives medium, 3 gives bold, and 1 or any other value gives book, so an out-of-range
     * index such as 0 still yields a font.
     */
    public static Typeface fontName(Context context, int index) {
        Typeface tf;
        switch (index) {
            case 2:
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/HoneywellSans-Medium.otf");
                break;
            case 3:
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/HoneywellSans-Bold.otf");
                break;
            case 1:
            default:
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/HoneywellSans-Book.otf");
        }

        return tf;
    }

}
