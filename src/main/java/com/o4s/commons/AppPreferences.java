package com.o4s.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, shared by the app and its feature packages. An absent string reads
 * as "", so callers may call isEmpty() on it directly.
 */
public class AppPreferences {

    private static final String PREFERENCES_NAME = "app_preferences";

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Uses the application context, so holding this object keeps no activity alive, and every
        // instance shares one file.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background. Reads see the new value at once, but a failed
        // write is not reported.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void clear() {
        // Removes every key, including those written by the feature packages.
        preferences.edit().clear().apply();
    }
}
