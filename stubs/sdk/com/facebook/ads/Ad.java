// Stands in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk).
// A plain stand-in written for this project: no ad is ever served and no remote service is used.
package com.facebook.ads;

/**
 * Marks an ad object (AdView, InterstitialAd); listeners receive it as the source of an event.
 */
public interface Ad {
}
