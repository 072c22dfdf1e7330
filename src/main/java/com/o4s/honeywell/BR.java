package com.o4s.honeywell;

/**
 * Binding variable ids of the app's layouts; they declare no variables, so only _all exists.
 */
public class BR {
  /**
   * Field id 0 means "any property changed", as BR._all does in every BR.
   */
  public static final int _all = 0;
}
