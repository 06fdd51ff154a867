/*
 * Adds to the superclass's fullscreen video handling. On entering fullscreen the superclass runs
 * first, then the normal layout is hidden and the callback hears true. On leaving, the superclass
 * runs first, then the layout is shown again and the callback hears false.
 */
package com.talrelio.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import com.talrelio.app.ui.views.VideoEnabledWebView;

/**
 * MovieWebViewChromeClient that also hides the normal layout while a video is fullscreen in
 * videoLayout, and reports each switch to a callback. videoLayout must be a RelativeLayout.
 */
public class VideoEnabledWebChromeClient extends MovieWebViewChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View nonVideoLayout;
    private final View loadingView;
    /**
     * Not final, so setOnToggledFullscreen can set or replace it at any time; while it is null no
     * one is told of a switch.
     */
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout,
                                       View loadingView, VideoEnabledWebView webView) {
        // Throws ClassCastException here when videoLayout is any other ViewGroup.
        super((RelativeLayout) videoLayout);
        this.nonVideoLayout = nonVideoLayout;
        this.loadingView = loadingView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // INVISIBLE rather than GONE, so the layout keeps its size and place while the video
        // covers the screen.
        nonVideoLayout.setVisibility(View.INVISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        nonVideoLayout.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    /**
     * Shown by the WebView while a video buffers.
     */
    @Override
    public View getVideoLoadingProgressView() {
        // The same view every time, as given to the constructor.
        return loadingView;
    }
}
