/*
 * Holds string constants: a key name with its value, field names such as data, id and type, two
 * play and pause action strings, and ad setting keys.
 */
package com.talrelio.app.utils;

public class Constants {
    /**
     * Key name, paired with the value on the next line.
     */
    public static final String access_key = "access_kh_key";
    public static final String access_key_value = "YOUR_ACCESS_KEY";

    public static final String DATA = "data";
    public static final String auth_key = "auth_kh_key";

    public static final String MOVIE = "movie";
    public static final String page = "page";
    public static final String type = "type";

    public static final String id = "id";
    public static final String VERSION = "version";
    public static final String TYPES = "types";
    public static final String STATIONS = "stations";

    /**
     * Both actions are prefixed with the app package, which keeps them distinct from other apps'
     * action names.
     */
    public static final String PLAY = "com.talrelio.app.PLAY";
    public static final String PAUSE = "com.talrelio.app.PAUSE";

    public static final String IS_LIVE = "is_live";
    public static final String DRIVE = "drive";

    /**
     * Names for four ad settings: type, count, status and frequency.
     */
    public static final String AD_TYPE = "ad_type";
    public static final String AD_COUNT = "ad_count";
    public static final String AD_STATUS = "ad_status";
    public static final String AD_FREQUENCY = "ad_frequency";


}
