/*
 * Reads the custom text-view attributes from XML, turns them into up to four compound drawables
 * and a typeface weight, and applies both to the given view. The widget constructors call the
 * three-argument form. The two-argument form only sets the book weight.
 */
package com.o4s.commons.uiutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.o4s.commons.R;

public class TextViewHelper {

  /**
   * Static and overwritten on every call, so it holds only the last typeface applied.
   */
  private static Typeface typeface;
  private static int fontFace;

  static void setTypeface(Context context, TextView textView, AttributeSet attrs) {

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DTextView);

    Drawable leftDrawable = null, topDrawable = null, rightDrawable = null, bottomDrawable = null;
    // From Lollipop, the typed array resolves drawables directly. Before that, resource ids are
    // read and loaded through AppCompatResources, with -1 meaning the attribute is absent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      leftDrawable = a.getDrawable(R.styleable.DTextView_leftDrawable);
      rightDrawable = a.getDrawable(R.styleable.DTextView_rightDrawable);
      bottomDrawable = a.getDrawable(R.styleable.DTextView_bottomDrawable);
      topDrawable = a.getDrawable(R.styleable.DTextView_topDrawable);
    } else {
      int leftRes = a.getResourceId(R.styleable.DTextView_leftDrawable, -1);
      int rightRes = a.getResourceId(R.styleable.DTextView_rightDrawable, -1);
      int bottomRes = a.getResourceId(R.styleable.DTextView_bottomDrawable, -1);
      int topRes = a.getResourceId(R.styleable.DTextView_topDrawable, -1);
      if (leftRes != -1) {
        leftDrawable = AppCompatResources.getDrawable(context, leftRes);
      }
      if (rightRes != -1) {
        rightDrawable = AppCompatResources.getDrawable(context, rightRes);
      }
      if (bottomRes != -1) {
        bottomDrawable = AppCompatResources.getDrawable(context, bottomRes);
      }
      if (topRes != -1) {
        topDrawable = AppCompatResources.getDrawable(context, topRes);
      }
    }

    // The default of 1 selects book; for example, textFontFace 3 gives bold.
    fontFace = a.getInt(R.styleable.DTextView_textFontFace, 1);
        typeface = FontUtils.fontName(context, fontFace);

    // Replaces compound drawables only when at least one attribute is set, so drawables set by
    // other means are otherwise kept.
    if (leftDrawable != null || topDrawable != null || rightDrawable != null || bottomDrawable != null) {
      textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }
    textView.setTypeface(typeface);
    // Recycled last because the array must not be read after recycling.
    a.recycle();
  }

  public static void setTypeface(Context context, TextView textView) {
      typeface = FontUtils.createTypeface(context, false);
    textView.setTypeface(typeface);
  }
}
