/*
 * Network interceptor that replaces each request's User-Agent with a string read from Firebase
 * Remote Config at request time.
 */
package com.talrelio.app.network;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Read on every request, so a newly activated config value applies without rebuilding the
        // client.
        String userAgent = FirebaseRemoteConfig
                .getInstance().getString("agent_kh_key");
        // header() replaces any existing User-Agent rather than adding a second one.
        Request requestWithUserAgent = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(requestWithUserAgent);
    }
}
