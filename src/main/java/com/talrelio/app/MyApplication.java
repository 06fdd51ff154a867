/*
 * Runs once when the app process starts and sets up the ad SDKs and Firebase Remote Config before
 * any activity uses them. Audience Network is set up first, then StartApp with its splash ad
 * turned off, then Remote Config with a one-hour minimum fetch interval and defaults read from
 * XML.
 */
package com.talrelio.app;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.talrelio.app.utils.AudienceNetworkInitializeHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MyApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();

    AudienceNetworkInitializeHelper.initialize(this);

    StartAppSDK.init(this, getString(R.string.startapp_app_id), false);
    StartAppAd.disableSplash();

    FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    // 3600 seconds means a fetch requested within an hour of the last one is served from the
    // cached values.
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600)
        .build();
    mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
  }
}
