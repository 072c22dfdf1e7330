/*
 * Empty view that measures to the full given width and to the top system-window inset's height,
 * reserving the status bar's area.
 */
package com.o4s.commons.uiutils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

public class DStatusBarView extends View {
  private int mStatusBarHeight;

  public DStatusBarView(Context context) {
    this(context, null);
  }

  public DStatusBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Asks to be laid out behind the status bar so this view receives a top inset.
      setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
  }

  @Override public WindowInsets onApplyWindowInsets(WindowInsets insets) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mStatusBarHeight = insets.getSystemWindowInsetTop();
      // Consumed so later views do not receive the same insets again.
      insets = insets.consumeSystemWindowInsets();
    }
    return insets;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Height stays 0 until insets arrive, and is always 0 below Lollipop.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mStatusBarHeight);
  }
}
