/*
 * Hands out APIService instances for two base URLs, each taken from a JVM system property with a
 * built-in default.
 */
package com.talrelio.app.network;

import com.talrelio.app.BuildConfig;

public class ApiHelper {
    /**
     * Read once when the class loads, so later changes to the property have no effect.
     */
    public static final String BASE_URL = System.getProperty("newsservice.base_url", "https://news-service.example/");
    public static final String BASE_XYZ_URL = System.getProperty("newsservice.xyz_url", "https://news-mirror.example/");

    //if true, it will display http call logs in logcat
    public static boolean SHOW_LOG = BuildConfig.DEBUG;

    /**
     * Creates a new service proxy on each call, but the Retrofit instance behind it is cached.
     */
    public static APIService getNewsService() {
        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }

    public static APIService getXYZNewsService() {
        return RetrofitClient.getXYZClient(BASE_XYZ_URL).create(APIService.class);
    }

}
