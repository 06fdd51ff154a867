package com.talrelio.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small typed access to the app's one preferences file. Each getConstant call returns a new
 * wrapper over the same file, so no Context is kept beyond the wrapper.
 */
public class AppSharedPreferences {

    private static final String PREFS_NAME = "app_prefs";

    private final SharedPreferences preferences;

    private AppSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppSharedPreferences getConstant(Context context) {
        return new AppSharedPreferences(context);
    }

    /**
     * Returns 0 when the key was never set.
     */
    public int getInt(String key) {
        // A stored 0 and a missing key read alike.
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        // apply writes to disk in the background; a read right after already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Returns null when the key was never set.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
