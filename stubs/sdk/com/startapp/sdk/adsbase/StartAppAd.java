// Stands in for the StartApp SDK (com.startapp:inapp-sdk). A plain stand-in written for this
// project: no ad is ever served and no remote service is used.
package com.startapp.sdk.adsbase;

/**
 * Fullscreen ads; no splash ad exists here, so disableSplash does nothing.
 */
public class StartAppAd {

    private StartAppAd() {
    }

    public static void disableSplash() {
    }
}
