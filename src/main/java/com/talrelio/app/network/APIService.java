/*
 * Retrofit endpoint declarations in which every call returns a raw ResponseBody, so callers parse
 * the payload themselves. Most POSTs are form-encoded and send a key in a form field, usually
 * access_kh_key, while getLives sends auth_kh_key instead. Relative paths resolve against the base
 * URL of whichever Retrofit instance created the service; getMedias and getUrl take a full URL
 * that replaces it.
 */
package com.talrelio.app.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIService {

    @FormUrlEncoded
    @POST("apis/tv/kh/toutus/apps.php")
    Call<ResponseBody> getHome(@Field("access_kh_key") String key);

    @FormUrlEncoded
    @POST("apis/tv/kh/inter_tv.php")
    Call<ResponseBody> getInterTvs(@Field("access_kh_key") String key);

    @FormUrlEncoded
    @POST("apis/tv/kh/toutus/tvs.php")
    Call<ResponseBody> getLives(@Field("auth_kh_key") String key);

    @FormUrlEncoded
    @POST("apis/tv/cctv.php")
    Call<ResponseBody> getCCTVs(@Field("access_kh_key") String key);

    /**
     * The page number goes in the query string while the key stays in the form body.
     */
    @FormUrlEncoded
    @POST("apis/home.php")
    Call<ResponseBody> getMovies(@Field("access_kh_key") String key, @Query("page") int page);

    @FormUrlEncoded
    @POST("apis/tv/pages.php")
    Call<ResponseBody> getPages(@Field("access_kh_key") String key);

    @GET("apis/tv/kh/tvs.php")
    Call<ResponseBody> getTvs(@Query("id") String id);

    @GET
    Call<ResponseBody> getMedias(@Url String url);

    /**
     * Same as the one-argument overload, but also sends a "type" request header.
     */
    @GET
    Call<ResponseBody> getMedias(@Url String url, @Header("type") String type);

    /**
     * Posts an arbitrary body to a caller-supplied URL; the content type comes from the
     * RequestBody.
     */
    @POST
    Call<ResponseBody> getUrl(@Url String url, @Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("apis/tv/videos.php")
    Call<ResponseBody> getVideos(@Field("id") String id, @Field("token") String token);
}
