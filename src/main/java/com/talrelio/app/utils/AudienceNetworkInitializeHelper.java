package com.talrelio.app.utils;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initialises the Audience Network SDK; call once per process, from the Application.
 */
public class AudienceNetworkInitializeHelper {

    private AudienceNetworkInitializeHelper() {
    }

    public static void initialize(Context context) {
        // Called with whatever Context is passed; the Application context lives for the whole
        // process.
        AudienceNetworkAds.initialize(context);
    }
}
