/*
 * Fetches the app's catalogue from remote endpoints through Retrofit and keeps the parsed results
 * in one process-wide instance, where screens read them later. Each loader method enqueues an
 * asynchronous request. Its callback parses the JSON body with org.json, replaces or fills a
 * field, then reports success or failure through the optional OnResponseListener, so a caller
 * reads the matching getter only after that callback. Some requests depend on state left by
 * others: getVideos sends the token saved by getPages, and parseStations reads the key that
 * getLives takes from Firebase Remote Config. Loaders that share a field overwrite each other, and
 * getApp also collects ad identifier lists that the random pickers at the end draw from.
 */
package com.talrelio.app.data;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talrelio.app.interfaces.OnResponseListener;
import com.talrelio.app.models.Category;
import com.talrelio.app.models.Movie;
import com.talrelio.app.models.Page;
import com.talrelio.app.models.Station;
import com.talrelio.app.models.TV;
import com.talrelio.app.models.Types;
import com.talrelio.app.network.ApiHelper;
import com.talrelio.app.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one lazily created instance in a static field, so every field below keeps its value across
 * screens for as long as the process keeps this class loaded.
 */
public class DataManager {

    private static DataManager mInstance;
    /**
     * Application context rather than the Activity; in this class it is used only to reach
     * AppSharedPreferences when getApp stores the ad settings.
     */
    private Context mContext;

    /**
     * Filled by getApp from the "data" array of the home reply; one Types per entry that parseType
     * accepts.
     */
    private List<Types> typesList = new ArrayList<>();
    /**
     * Shared by getLives and getCCTV, so getStationList returns whichever of the two last replaced
     * it.
     */
    private List<Station> stationList = new ArrayList<>();
    /**
     * Filled by getPages; entries that parsePage rejects are left out.
     */
    private List<Page> pageList = new ArrayList<>();
    /**
     * Shared by getMovies and getVideos; each assigns a new list when a reply arrives, so it holds
     * only the most recent result.
     */
    private List<Movie> movieList = new ArrayList<>();
    /**
     * token comes from getPages and is sent by getVideos; urlKey is set by getLives from remote
     * config; url is the address returned by the station overload of getUrl. Each keeps its
     * initial value until the call that sets it runs.
     */
    private String token = "", urlKey = "", url = "";

    /**
     * Groups built by getInterTVs, each TV carrying its own list of parsed stations.
     */
    private List<TV> tvList = new ArrayList<>();
    /**
     * Stations for a single id from getTvs; it is emptied on failure as well as on every reply.
     */
    private List<Station> channelList = new ArrayList<>();

    /**
     * Raw text of the reply to the form-post getUrl overload, stored without any parsing.
     */
    private String streamUrl = "";

    /**
     * The six ad lists below are appended to by getApp from the matching arrays under "ads" and
     * read by the random pickers; no code in this class ever clears them.
     */
    private List<String> interstitialAds = new ArrayList<>();
    private List<String> bannerAds = new ArrayList<>();
    private List<String> rectangleAds = new ArrayList<>();
    private List<String> fullscreenAds = new ArrayList<>();
    private List<String> nativeAds = new ArrayList<>();
    private List<String> nativeBannerAds = new ArrayList<>();

    /**
     * Both are copied from the home reply in getApp once the status and ad keys before them parse,
     * even when status is not 1; until then they read 0.
     */
    private int version = 0, review = 0;

    /**
     * Private, so instances come only from getInstance.
     */
    private DataManager(Activity activity){
        mContext = activity.getApplicationContext();
    }

    /**
     * Only the application context of the first call's Activity is kept, so no Activity outlives
     * its screen here; later calls ignore their argument and return the same instance.
     */
    public static DataManager getInstance(Activity activity){
        if (mInstance == null){
            mInstance = new DataManager(activity);
        }
        return mInstance;
    }

    /**
     * Builds a Station from one JSON entry. A missing required key (id, name, logo, content,
     * external, or the entry named by urlKey) or a null entry throws inside the try and yields
     * null, and every caller skips a null result.
     */
    private Station parseStations(JSONObject obj) {
        try {

            String id = obj.getString("id");
            String name = obj.getString("name");
            String logo = obj.getString("logo");
            // The stream address is read from the key named by the field urlKey, not a fixed key.
            // That field is only set by getLives, so until getLives has run it still holds its
            // initial value and stations from other requests are parsed with that key.
            String url = obj.getString(urlKey);
            String content = obj.getString("content");
            String external = obj.getString("external");

            // token, token_link and agent are optional: optString returns an empty string when a
            // key is absent, so the entry still parses. These locals and the local url shadow the
            // fields of the same names, so parsing never changes the fields.
            String token = obj.optString("token");
            String tlink = obj.optString("token_link");
            String agent = obj.optString("agent");

            Station station = new Station(id, name, url, logo, external);
            station.setToken(token);
            station.setToken_link(tlink);
            station.setAgent(agent);
            station.setContent(content);

            return station;
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Returns the current reference. The loaders assign a fresh list before filling it, so a
     * reference a caller obtained earlier keeps its old contents.
     */
    public List<Station> getStationList(){
        return stationList;
    }

    /**
     * Resolves a station's playable address. The station's own url is requested together with the
     * fixed value "android", and the "url" member of the JSON reply is stored in the field url,
     * which getUrl() returns.
     */
    public void getUrl(OnResponseListener listener, Station station){
        Call<ResponseBody> call = ApiHelper.getNewsService().getMedias(station.getUrl(), "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit's body() is null for an unsuccessful HTTP status, so such a reply
                    // throws here and is reported as false. The same holds in every callback
                    // below.
                    String result = response.body().string();
                    Log.d("Type", result);

                    JSONObject obj = new JSONObject(result);

                    // Only a fully parsed reply changes url. A failed lookup therefore leaves the
                    // address of the previously resolved station in place.
                    url = obj.getString("url");
                    if (listener != null)
                        listener.onResponded(true);

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures arrive here and also leave url unchanged.
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    /**
     * Last address stored by the station overload of getUrl; it is meaningful only after that call
     * has reported true.
     */
    public String getUrl(){
        return url;
    }

    /**
     * The remote-config values are read on the calling thread before the request, so they must
     * already be fetched and activated for the key and the field urlKey to be meaningful.
     */
    public void getLives(OnResponseListener listener){
        // Two separate remote-config values: one is sent as the request key, the other names the
        // JSON member that parseStations reads. urlKey is assigned before the request, so it
        // changes even if the request then fails.
        String key = FirebaseRemoteConfig.getInstance().getString("auth_kh_key");
        urlKey = FirebaseRemoteConfig.getInstance().getString("data_kh_key");
        Call<ResponseBody> call = ApiHelper.getNewsService().getLives(key);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Replaced before the body is read. A reply that fails after this point leaves
                    // the list empty or partly filled, while onFailure leaves the previous list
                    // untouched.
                    stationList = new ArrayList<>();

                    String result = response.body().string();

                    JSONObject obj = new JSONObject(result);

                    // A missing status throws, and a status other than 1 reports false; in both
                    // cases the list just created stays empty.
                    int status = obj.getInt("status");

                    if (status == 1){

                        JSONArray array = obj.getJSONArray("tvs");

                        // Rejected entries are dropped, so the list can be shorter than "tvs".
                        // Success is still reported even when every entry was dropped.
                        for (int i = 0; i < array.length(); i++){
                            JSONObject dataObj = array.getJSONObject(i);

                            Station station = parseStations(dataObj);
                            if (station != null)
                                stationList.add(station);
                        }

                        if (listener != null)
                            listener.onResponded(true);

                    } else {
                        if (listener != null)
                            listener.onResponded(false);
                    }

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    /**
     * Expects the same status and "tvs" format as getLives and writes the same stationList, so
     * whichever of the two replied last decides what getStationList returns.
     */
    public void getCCTV(OnResponseListener listener){
        Call<ResponseBody> call = ApiHelper.getNewsService().getCCTVs("6808");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    stationList = new ArrayList<>();

                    String result = response.body().string();

                    JSONObject obj = new JSONObject(result);

                    int status = obj.getInt("status");

                    if (status == 1){

                        JSONArray array = obj.getJSONArray("tvs");

                        for (int i = 0; i < array.length(); i++){
                            JSONObject dataObj = array.getJSONObject(i);

                            Station station = parseStations(dataObj);
                            if (station != null)
                                stationList.add(station);
                        }

                        if (listener != null)
                            listener.onResponded(true);

                    } else {
                        if (listener != null)
                            listener.onResponded(false);
                    }

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    /**
     * Loads one page of movies, passing page through unchanged. Each reply replaces movieList
     * instead of appending, so after page 2 the list holds only page 2's items.
     */
    public void getMovies(OnResponseListener listener, int page){
        Call<ResponseBody> call = ApiHelper.getNewsService().getMovies("6808", page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Reset before the try, so a parse error or a status other than 1 leaves movieList
                // empty rather than holding the previous page. onFailure does not reset it.
                movieList = new ArrayList<>();

                try {
                    String result = response.body().string();

                    JSONObject obj = new JSONObject(result);

                    int status = obj.getInt("status");

                    if (status == 1){

                        // Each entry of "data" goes through parseMovie, and a null result is
                        // skipped.
                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++){
                            JSONObject movObj = array.getJSONObject(i);

                            Movie movie = parseMovie(movObj);
                            if (movie != null)
                                movieList.add(movie);
                        }

                        if (listener != null)
                            listener.onResponded(true);
                    } else {
                        if (listener != null)
                            listener.onResponded(false);
                    }

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    /**
     * Requires id, title, type, image and url; any missing key returns null. The constructor takes
     * url second and the title sixth, with a freshly built Category and an empty list in between
     * and at the end.
     */
    private Movie parseMovie(JSONObject obj) {

        try {

            String id = obj.getString("id");
            String name = obj.getString("title");
            String type = obj.getString("type");
            String logo = obj.getString("image");
            String url = obj.getString("url");

            Category category = new Category();

            return new Movie(id, url, type, category, logo, name, new ArrayList<>());

        } catch (Exception e){
            return null;
        }
    }

    /**
     * Holds the result of whichever of getMovies or getVideos last reset it.
     */
    public List<Movie> getMovieList() {
        return movieList;
    }

    /**
     * Needs id, name and logo; a missing one returns null and getPages skips the entry.
     */
    private Page parsePage(JSONObject obj) {
        try {

            String id = obj.getString("id");
            String name = obj.getString("name");
            String logo = obj.getString("logo");

            return new Page(id, name, logo);
        } catch (Exception e){
            return null;
        }

    }

    /**
     * A successful reply supplies the pages and also the token that getVideos sends, so getPages
     * must succeed before getVideos for that token to be set.
     */
    public void getPages(OnResponseListener listener){
        Call<ResponseBody> call = ApiHelper.getNewsService().getPages("6808");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    pageList = new ArrayList<>();

                    String result = response.body().string();

                    JSONObject obj = new JSONObject(result);

                    int status = obj.getInt("status");
                    if (status == 1){
                        // The token is saved before the pages are parsed, so it is kept even if
                        // "pages" is then missing. A status other than 1 leaves the older token in
                        // place.
                        token = obj.getString("token");

                        JSONArray array = obj.getJSONArray("pages");
                        for (int i = 0; i < array.length(); i++){
                            JSONObject mObj = array.getJSONObject(i);

                            Page page = parsePage(mObj);
                            if (page != null)
                                pageList.add(page);
                        }

                        if (listener != null)
                            listener.onResponded(true);
                    } else {
                        if (listener != null)
                            listener.onResponded(false);
                    }
                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    /**
     * Uses a second service from ApiHelper and sends the id together with the token stored by
     * getPages. This reply has no status field; success only means the nested videos.data array
     * was found and walked.
     */
    public void getVideos(OnResponseListener listener, String id){
        Call<ResponseBody> call = ApiHelper.getXYZNewsService().getVideos(id, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Reset at the start of every reply, and onFailure resets it too, so unlike
                // getMovies a network failure also empties movieList.
                movieList = new ArrayList<>();

                try {
                    String result = response.body().string();

                    JSONObject obj = new JSONObject(result);

                    // A missing "videos" object or "data" array throws, and the call is reported
                    // as false.
                    JSONObject pObj = obj.getJSONObject("videos");
                    JSONArray array = pObj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++){
                        JSONObject mObj = array.getJSONObject(i);

                        Movie movie = parseVideo(mObj);
                        if (movie != null)
                            movieList.add(movie);
                    }

                    if (listener != null)
                        listener.onResponded(true);

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                movieList = new ArrayList<>();
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    /**
     * id, title and source are required. The thumbnail is optional once "thumbnails" exists, and
     * every movie built here gets the fixed type "vdo".
     */
    private Movie parseVideo(JSONObject obj) {
        try {
            String id = obj.getString("id");
            String name = obj.getString("title");
            String logo = "";

            // A video without "thumbnails" throws here and is skipped
            JSONArray dts = obj.optJSONObject("thumbnails").optJSONArray("data");
            // Only the first thumbnail's uri is used. An empty data array, or a first element that
            // is not an object, leaves logo empty.
            if (dts != null){
                JSONObject dObj = dts.optJSONObject(0);
                if (dObj != null)
                    logo = dObj.optString("uri");
            }

            String url = obj.getString("source");

            Category category = new Category();
            String type = "vdo";

            return new Movie(id, url, type, category, logo, name, new ArrayList<>());

        } catch (Exception e){
            return null;
        }
    }

    public List<Page> getPageList() {
        return pageList;
    }

    /**
     * Loads the home data with a key from remote config. It is the one method here that sets the
     * ad settings, the ad lists, version and review.
     */
    public void getApp(OnResponseListener listener){
        String key = FirebaseRemoteConfig.getInstance().getString("access_kh_key");
        Call<ResponseBody> call = ApiHelper.getNewsService().getHome(key);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Replaced before parsing, so a reply that then fails leaves typesList empty
                    // rather than stale; onFailure keeps the old list.
                    typesList = new ArrayList<>();

                    String result = response.body().string();

                    JSONObject obj = new JSONObject(result);

                    int status = obj.getInt("status");

                    // These keys are read before the status check. A reply missing any of them
                    // fails as a whole; when all are present they are stored even if status is not
                    // 1.
                    int adFrequency = obj.getInt("ad_frequency");
                    String adStatus = obj.getString("ad_status");
                    String adType = obj.getString("ad_type");

                    version = obj.getInt("version");
                    review = obj.getInt("review");

                    // The three ad settings are passed to AppSharedPreferences under the same
                    // names they have in the JSON, using the stored application context.
                    AppSharedPreferences.getConstant(mContext).setInt("ad_frequency", adFrequency);
                    AppSharedPreferences.getConstant(mContext).setString("ad_type", adType);
                    AppSharedPreferences.getConstant(mContext).setString("ad_status", adStatus);

                    if (status == 1){

                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++){
                            JSONObject dataObj = array.getJSONObject(i);

                            Types types = parseType(dataObj);
                            if (types != null)
                                typesList.add(types);
                        }

                        // The "ads" object and each array in it are optional, and absent ones are
                        // skipped. Entries are appended to lists that are never reset, so a reply
                        // with banners a and b received twice leaves a, b, a, b in bannerAds.
                        JSONObject obj1 = obj.optJSONObject("ads");
                        if (obj1 != null) {
                            JSONArray bn = obj1.optJSONArray("banners");
                            if (bn != null) {
                                for (int i = 0; i <bn.length(); i++) {
                                    bannerAds.add(bn.getString(i));
                                }
                            }
                            JSONArray it = obj1.optJSONArray("interstitails");
                            if (it != null) {
                                for (int i = 0; i < it.length(); i++) {
                                    interstitialAds.add(it.getString(i));
                                }
                            }

                            JSONArray rt = obj1.optJSONArray("rectangles");
                            if (rt != null) {
                                for (int i = 0; i <rt.length(); i++) {
                                    rectangleAds.add(rt.getString(i));
                                }
                            }

                            JSONArray fl = obj1.optJSONArray("fullscreens");
                            if (fl != null) {
                                for (int i = 0; i <fl.length(); i++) {
                                    fullscreenAds.add(fl.getString(i));
                                }
                            }

                            JSONArray ns = obj1.optJSONArray("natives");
                            if (ns != null) {
                                for (int i = 0; i <ns.length(); i++) {
                                    nativeAds.add(ns.getString(i));
                                }
                            }

                            JSONArray nb = obj1.optJSONArray("native_banners");
                            if (nb != null) {
                                for (int i = 0; i <nb.length(); i++) {
                                    nativeBannerAds.add(nb.getString(i));
                                }
                            }

                        }

                        // true is reported only after the types and any ad lists have been stored.
                        if (listener != null)
                            listener.onResponded(true);

                    } else {
                        if (listener != null)
                            listener.onResponded(false);
                    }

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    public List<Types> getTypesList(){
        return this.typesList;
    }

    /**
     * Needs id, name and logo, like parsePage; a missing key returns null and getApp drops the
     * entry.
     */
    private Types parseType(JSONObject obj) {
        try {
            String id = obj.getString("id");
            String name = obj.getString("name");
            String logo = obj.getString("logo");

            return new Types(id, name, logo);

        } catch (Exception e){
            return null;
        }
    }

    /**
     * tvList is replaced before parsing, so each call lists every group once.
     */
    public void getInterTVs(OnResponseListener listener){
        // This reply is a bare JSON array of groups, with no status field to check.
        Call<ResponseBody> call = ApiHelper.getNewsService().getInterTvs("6808");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    tvList = new ArrayList<>();
                    String result = response.body().string();

                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++){
                        // Elements that are not objects are skipped. id and name use optString, so
                        // a group missing either key is still added with an empty value.
                        JSONObject obj = array.optJSONObject(i);
                        if (obj != null){
                            String id = obj.optString("id");
                            String name = obj.optString("name");
                            // A group without a "data" array is kept with an empty station list,
                            // so tvList gets one TV for each object element.
                            JSONArray array1 = obj.optJSONArray("data");
                            List<Station> stations = new ArrayList<>();
                            if (array1 != null){
                                for (int p = 0; p < array1.length(); p++){
                                    // optJSONObject gives null for a non-object entry;
                                    // parseStations then throws inside its try and returns null,
                                    // so the entry is dropped.
                                    JSONObject obj1 = array1.optJSONObject(p);

                                    Station station = parseStations(obj1);
                                    if (station != null)
                                        stations.add(station);
                                }
                            }
                            tvList.add(new TV(id, name, stations));
                        }
                    }

                    if (listener != null)
                        listener.onResponded(true);

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    /**
     * Fetches the stations for one id as a bare array. They are parsed with the same
     * parseStations, and so with whatever urlKey currently holds.
     */
    public void getTvs(String id, OnResponseListener listener){
        Call<ResponseBody> call = ApiHelper.getNewsService().getTvs(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Reset on every reply and in onFailure. After any completion, channelList holds
                // only this id's stations, or nothing when the call failed.
                channelList = new ArrayList<>();

                try {
                    String result = response.body().string();
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++){
                        JSONObject obj1 = array.optJSONObject(i);

                        Station station = parseStations(obj1);
                        if (station != null)
                            channelList.add(station);
                    }

                    if (listener != null)
                        listener.onResponded(true);

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                channelList = new ArrayList<>();
                Log.d("Type", t.toString());
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    public List<Station> getChannelList() {
        return channelList;
    }

    public List<TV> getTvList() {
        return tvList;
    }

    /**
     * Posts data as the single multipart form field "data" to the given url. The reply is not
     * parsed: its full text becomes streamUrl.
     */
    public void getUrl(String url, String data, OnResponseListener listener){
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("data", data);
        Call<ResponseBody> call = ApiHelper.getNewsService().getUrl(url, bodyBuilder.build());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    // Any body text, even an empty one, counts as success. A null body throws and
                    // reports false without changing streamUrl.
                    streamUrl = result;
                    if (listener != null)
                        listener.onResponded(true);

                } catch (Exception e){
                    Log.d("Type", e.toString());
                    if (listener != null)
                        listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This failure path neither logs nor touches streamUrl, so the previously stored
                // value remains.
                if (listener != null)
                    listener.onResponded(false);
            }
        });
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    /**
     * Picks one entry uniformly at random: nextInt(size) returns an index from 0 to size minus 1,
     * for example 0, 1 or 2 with three entries. With an empty list nextInt(0) throws
     * IllegalArgumentException, which is swallowed, so the result is an empty string.
     */
    public String getInterstitial(){
        try {
            Random random = new Random();
            int index = random.nextInt(interstitialAds.size());
            return interstitialAds.get(index);
        } catch (Exception e) { }
        return "";
    }

    /**
     * Same random pick over bannerAds, returning an empty string while getApp has not supplied any
     * banners.
     */
    public String getBanner(){
        try {
            Random random = new Random();
            int index = random.nextInt(bannerAds.size());
            return bannerAds.get(index);
        } catch (Exception e) { }
        return "";
    }

    /**
     * Same random pick over rectangleAds, with an empty string when the list is empty.
     */
    public String getRectangle(){
        try {
            Random random = new Random();
            int index = random.nextInt(rectangleAds.size());
            return rectangleAds.get(index);
        } catch (Exception e) { }
        return "";
    }

    /**
     * Same random pick over fullscreenAds, with an empty string when the list is empty.
     */
    public String getFullScreenAd(){
        try {
            Random random = new Random();
            int index = random.nextInt(fullscreenAds.size());
            return fullscreenAds.get(index);
        } catch (Exception e) { }
        return "";
    }

    /**
     * Same random pick over nativeAds, with an empty string when the list is empty.
     */
    public String getNative(){
        try {
            Random random = new Random();
            int index = random.nextInt(nativeAds.size());
            return nativeAds.get(index);
        } catch (Exception e) { }
        return "";
    }

    /**
     * Same random pick over nativeBannerAds, with an empty string when the list is empty.
     */
    public String getNativeBanners(){
        try {
            Random random = new Random();
            int index = random.nextInt(nativeBannerAds.size());
            return nativeBannerAds.get(index);
        } catch (Exception e) { }
        return "";
    }

    /**
     * Set only by getApp; reads 0 until a home reply has parsed past its ad keys.
     */
    public int getVersion() {
        return version;
    }

    /**
     * Set alongside version in getApp and also 0 until then.
     */
    public int getReview() {
        return review;
    }
}
