// Stands in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk).
// A plain stand-in written for this project: no ad is ever served and no remote service is used.
package com.facebook.ads;

import android.content.Context;

/**
 * A fullscreen ad that never loads, so there is never anything to show.
 */
public class InterstitialAd implements Ad {

    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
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
    public void loadAd(InterstitialLoadAdConfig config) {
        if (config.adListener != null) {
            config.adListener.onError(this, new AdError("No ad is served (stand-in SDK)"));
        }
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /**
     * Always false: no ad ever loads.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Nothing has loaded, so nothing is shown.
     */
    public void show() {
    }

    /**
     * Frees the ad for good; isAdInvalidated tells it afterwards.
     */
    public void destroy() {
        destroyed = true;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public static class InterstitialLoadAdConfig {

        private final InterstitialAdListener adListener;

        private InterstitialLoadAdConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {

        private InterstitialAdListener adListener;

        private InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }
}
