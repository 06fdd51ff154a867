/*
 * A WebView subclass that adds no behaviour; its three constructors forward to WebView, so layouts
 * can inflate it and VideoEnabledWebChromeClient can take it by this type.
 */
package com.talrelio.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the web player, whose fullscreen video VideoEnabledWebChromeClient handles.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
