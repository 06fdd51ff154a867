/*
 * Moves a WebView's fullscreen video into a given container laid over the screen and takes it out
 * again on hide or the back key. onShowCustomView saves the container's background, paints it
 * black, brings it forward and adds the video view. onHideCustomView reverses those steps and
 * tells the WebView through the saved callback. The videoCustomView field marks whether a video is
 * showing, so a second show request is refused until a hide clears it.
 */
package com.talrelio.app.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class MovieWebViewChromeClient extends WebChromeClient {

    private RelativeLayout customViewContainer;
    /**
     * Background color saved at show time and put back at hide.
     */
    private int customViewContainerBack = -1;
    private View videoCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback = null;

    public MovieWebViewChromeClient(RelativeLayout customViewContainer) {
        this.customViewContainer = customViewContainer;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        // Only one custom view at a time: a second request is declined at once through its own
        // callback.
        if (this.videoCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        this.mCustomViewCallback = callback;

        // Casts the view to a FrameLayout and takes its first child as the video, which then
        // receives the back-key listener.
        FrameLayout frameLayout = (FrameLayout) view;
        View videoView = frameLayout.getChildAt(0);

        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        videoView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onHideCustomView();
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });

        this.videoCustomView = view;
        this.customViewContainer.setVisibility(View.VISIBLE);
        // Saves the current background color (transparent when it has none) so onHideCustomView
        // can put it back after the black fullscreen background.
        Drawable background = this.customViewContainer.getBackground();
        this.customViewContainerBack = background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;
        this.customViewContainer.setBackgroundColor(Color.BLACK);
        this.customViewContainer.bringToFront();
        // An empty click listener makes the container clickable, so taps over the video do not
        // reach the views beneath it.
        this.customViewContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        this.customViewContainer.addView(this.videoCustomView);

    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        this.customViewContainer.setBackgroundColor(this.customViewContainerBack);
        this.customViewContainer.removeView(this.videoCustomView);
        this.customViewContainer.setVisibility(View.GONE);
        this.videoCustomView = null;
        // The WebView is told the view is hidden only after it has been removed from the
        // container.
        if(this.mCustomViewCallback != null)
        {
            this.mCustomViewCallback.onCustomViewHidden();
        }
    }
}
