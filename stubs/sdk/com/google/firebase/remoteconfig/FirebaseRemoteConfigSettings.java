// Stands in for Firebase Remote Config (com.google.firebase:firebase-config),
// FirebaseRemoteConfigSettings. A plain stand-in written for this project: there is no remote
// service, so these settings never take effect.
package com.google.firebase.remoteconfig;

/**
 * Remote Config settings, built with Builder. Nothing is ever fetched, so the minimum fetch
 * interval is accepted and has no effect.
 */
public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
