// Stands in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk).
// A plain stand-in written for this project: no ad is ever served and no remote service is used.
package com.facebook.ads;

/**
 * Banner sizes that an AdView can be created with.
 */
public enum AdSize {
    BANNER_HEIGHT_50,
    RECTANGLE_HEIGHT_250
}
