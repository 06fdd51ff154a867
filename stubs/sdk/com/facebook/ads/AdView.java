// Stands in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk).
// A plain stand-in written for this project: no ad is ever served and no remote service is used.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner slot that stays empty: no ad is ever served into it.
 */
public class AdView extends FrameLayout implements Ad {

    private boolean destroyed;

    /**
     * placementId and adSize are ignored here. In Audience Network they select which ad is loaded
     * and its size.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Loads nothing and reports nothing.
     */
    public void loadAd() {
    }

    /**
     * No ad can be served, so the config's listener (if any) gets onError at once, on the calling
     * thread.
     */
    public void loadAd(AdViewLoadConfig config) {
        if (config.adListener != null) {
            config.adListener.onError(this, new AdError("No ad is served (stand-in SDK)"));
        }
    }

    /**
     * Frees the slot for good; isAdInvalidated tells it afterwards.
     */
    public void destroy() {
        destroyed = true;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public static class AdViewLoadConfig {

        private final AdListener adListener;

        private AdViewLoadConfig(AdListener adListener) {
            this.adListener = adListener;
        }
    }

    public static class AdViewLoadConfigBuilder {

        private AdListener adListener;

        private AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(adListener);
        }
    }
}
