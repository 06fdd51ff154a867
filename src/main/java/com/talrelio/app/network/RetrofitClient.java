/*
 * Lazily builds and caches two Retrofit instances, one per base URL, behind synchronized getters
 * so only the first caller constructs each one. Both clients use one-minute read and connect
 * timeouts and an HTTP logging interceptor; only the main client also sets a User-Agent header and
 * bypasses any system proxy.
 */
package com.talrelio.app.network;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

class RetrofitClient {

    private static Retrofit mInstance = null;
    private static Retrofit mXYZInstance = null;

    static synchronized Retrofit getClient(String BASE_URL) {
        // The BASE_URL argument only matters on the first call; later calls return the cached
        // instance even if a different URL is passed.
        if (mInstance == null) {


            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            // Without SHOW_LOG the interceptor stays at its default level, which logs nothing.
            if (ApiHelper.SHOW_LOG) {
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            }

            OkHttpClient.Builder okhttpObj = new OkHttpClient.Builder();
            okhttpObj.readTimeout(1, TimeUnit.MINUTES);
            okhttpObj.connectTimeout(1, TimeUnit.MINUTES);
            okhttpObj.addInterceptor(logInterceptor);
            // Registered as a network interceptor, so the header is applied to each request
            // actually sent, and the logger, an application interceptor, logs the request before
            // the header is added.
            okhttpObj.addNetworkInterceptor(new UserAgentInterceptor());
            // Forces direct connections, ignoring any proxy configured on the device.
            okhttpObj.proxy(Proxy.NO_PROXY);

            mInstance = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okhttpObj.build())
                    .build();
        }
        return mInstance;
    }

    static synchronized Retrofit getXYZClient(String BASE_URL) {
        if (mXYZInstance == null) {


            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            if (ApiHelper.SHOW_LOG) {
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            }

            OkHttpClient.Builder okhttpObj = new OkHttpClient.Builder();
            okhttpObj.readTimeout(1, TimeUnit.MINUTES);
            okhttpObj.connectTimeout(1, TimeUnit.MINUTES);
            okhttpObj.addInterceptor(logInterceptor);

            mXYZInstance = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okhttpObj.build())
                    .build();
        }
        return mXYZInstance;
    }


}
