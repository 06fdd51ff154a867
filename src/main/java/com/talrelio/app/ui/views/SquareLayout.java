/*
 * Frame layout whose height constraint is replaced by its width constraint when it is measured.
 */
package com.talrelio.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes height follow width; for example, an
        // exact width of 300 px gives a 300 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
