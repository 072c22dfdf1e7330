package com.o4s.commons.uiutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that applies the typeface and compound drawables named by its DTextView XML attributes
 * when it is inflated from layout.
 */
public class DTextView extends AppCompatTextView {

  public DTextView(Context context) {
    // Built in code, so there are no attributes and no typeface is applied.
    super(context);
  }

  public DTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TextViewHelper.setTypeface(context, this, attrs);
  }

  public String getString() {
    // Empty text gives "" without building a string. Otherwise leading and trailing whitespace is
    // trimmed.
    if (length() > 0) {
      return getText().toString().trim();
    } else {
      return "";
    }
  }
}
