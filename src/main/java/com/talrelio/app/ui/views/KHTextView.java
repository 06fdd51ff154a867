/*
 * Text view that applies the regular font from the app's assets in every constructor, whether it
 * is built in code or inflated from a layout.
 */
package com.talrelio.app.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talrelio.app.utils.FontManager;

public class KHTextView extends AppCompatTextView {

    public KHTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public KHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public KHTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * FontManager returns a cached typeface after the first load, and null if the asset cannot be
     * loaded.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontManager.getTypeface("fonts/Font.ttf", context);
        setTypeface(customFont);
    }
}
