// Stands in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk).
// A plain stand-in written for this project: no ad is ever served and no remote service is used.
package com.facebook.ads;

/**
 * Load events of an ad. Here a load with a listener always ends in onError, at once.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
