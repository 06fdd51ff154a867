/*
 * Loads typefaces from the app's assets and keeps each one in a static map keyed by asset path, so
 * each font file is read only once per process.
 */
package com.talrelio.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontManager {
    private static HashMap<String, Typeface> fontCache = new HashMap<>();
    public static Typeface getTypeface(String path, Context context) {
        Typeface typeface = fontCache.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (Exception e) {
                // A failed load returns null without caching anything, so the next call for that
                // path tries again.
                return null;
            }
            fontCache.put(path, typeface);
        }
        return typeface;
    }
}
