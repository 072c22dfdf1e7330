/*
 * Per-class wrapper around android.util.Log whose tag is the class's simple name, cut short when
 * it is too long. Debug and verbose output also need Log.isLoggable to pass. Info, warning and
 * error output depend only on the per-instance LOGGING_ENABLED flag.
 */
package com.o4s.honeywell.common;

import android.util.Log;

public class LogUtils {
  private final String LOG_PREFIX = "";
  private final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
  /**
   * Log.isLoggable rejects tags longer than 23 characters on older Android versions, which is why
   * tags are trimmed to fit.
   */
  private final int MAX_LOG_TAG_LENGTH = 23;
  /**
   * Public and per instance, so turning it off silences only this one logger.
   */
  public boolean LOGGING_ENABLED = true;

  private String TAG = "";

  public LogUtils(Class target) {
    TAG = makeLogTag(target);
  }

  public String makeLogTag(String str) {
    final StringBuilder log = new StringBuilder();
    // Names up to 23 characters are kept whole. A longer one keeps only its first 22, because of
    // the extra -1: a 30-character name becomes 22.
    if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH)
      log.append(str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1));
    else
      log.append(str);
    return log.toString();
  }

  public String makeLogTag(Class cls) {
    return makeLogTag(cls.getSimpleName());
  }

  public void LOGD(final String msg) {
    if (LOGGING_ENABLED)
      if (Log.isLoggable(TAG, Log.DEBUG))
        Log.d(TAG, msg);
  }

  public void LOGD(final String msg, final Throwable error) {
    if (LOGGING_ENABLED)
      if (Log.isLoggable(TAG, Log.DEBUG))
        Log.d(TAG, msg, error);
  }

  public void LOGV(final String msg) {
    if (LOGGING_ENABLED)
      if (Log.isLoggable(TAG, Log.VERBOSE))
        Log.v(TAG, msg);
  }

  public void LOGV(final String msg, final Throwable error) {
    if (LOGGING_ENABLED)
      if (Log.isLoggable(TAG, Log.VERBOSE))
        Log.v(TAG, msg, error);
  }

  public void LOGI(final String msg) {
    // Info and higher levels skip isLoggable and are always written while the flag is on.
    if (LOGGING_ENABLED)
      Log.i(TAG, msg);
  }

  public void LOGI(final String msg, final Throwable error) {
    if (LOGGING_ENABLED)
      Log.i(TAG, msg, error);
  }

  public void LOGW(final String msg) {
    if (LOGGING_ENABLED)
      Log.w(TAG, msg);
  }

  public void LOGW(final String msg, final Throwable error) {
    if (LOGGING_ENABLED)
      Log.w(TAG, msg, error);
  }

  public void LOGE(final String msg) {
    if (LOGGING_ENABLED)
      Log.e(TAG, msg);
  }

  public void LOGE(final String msg, final Throwable error) {
    if (LOGGING_ENABLED)
      Log.e(TAG, msg, error);
  }
}
