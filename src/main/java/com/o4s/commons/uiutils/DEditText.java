/*
 * Edit text whose getters return trimmed text or parsed numbers, with 0 or an empty string for an
 * empty field. Its setters replace null, empty or zero input with a fallback value.
 */
package com.o4s.commons.uiutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DEditText extends AppCompatEditText {

  public DEditText(Context context) {
    super(context);
  }

  public DEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    TextViewHelper.setTypeface(context, this, attrs);
  }

  /**
   * Text that is not a whole number after trimming, including text of only spaces, makes parseLong
   * throw NumberFormatException.
   */
  public long getLong() {
    if (length() > 0) {
      return Long.parseLong(getText().toString().trim());
    } else {
      return 0;
    }
  }

  public int getInt() {
    if (length() > 0) {
      return Integer.parseInt(getText().toString().trim());
    } else {
      return 0;
    }
  }

  public String getString() {
    if (length() > 0) {
      return getText().toString().trim();
    } else {
      return "";
    }
  }

  public void setText(long value) {
    if (value != 0) {
      setText(value + "");
    } else {
      setText("0");
    }
  }

  /**
   * Zero counts as unset: setText(0, 5) shows "5", while setText(7, 5) shows "7".
   */
  public void setText(long value, long defaultValue) {
    if (value != 0) {
      setText(value + "");
    } else {
      setText(defaultValue + "");
    }
  }

  public void setText(String value) {
    if (value != null && !value.equalsIgnoreCase("")) {
      super.setText(value);
    } else {
      super.setText("");
    }
  }

  /**
   * A null or empty default falls through to setText(String), which clears the field.
   */
  public void setText(String value, String defaultValue) {
    if (value != null && !value.equalsIgnoreCase("")) {
      setText(value);
    } else {
      setText(defaultValue);
    }
  }
}
