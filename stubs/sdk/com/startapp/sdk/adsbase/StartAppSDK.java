// Stands in for the StartApp SDK (com.startapp:inapp-sdk). A plain stand-in written for this
// project: no ad is ever served and no remote service is used.
package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * SDK entry point; there is nothing to set up, so init does nothing.
 */
public class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
