/*
 * Retrofit declaration of seven form-encoded POST endpoints for video lists, details, playback,
 * error reports and downloads. Each returns a raw ResponseBody for the caller to parse. Most calls
 * send OS and app versions, a timestamp, a sign value, device id and type, is_sim, operator and
 * ip_operator. downloadVideo sends only ids, app version, device fields and ip_operator. Video ids
 * here are Strings, unlike the int and long ids of the topic API.
 */
package com.alnelin;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VodApi {

    /**
     * This is the only call here that sends last_ts. It filters by genres, area, time and cid,
     * pages with page, and sends no device fields.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getVodList.php")
    Observable<ResponseBody> getVodList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("genres") String genres,
            @Field("area") String area,
            @Field("time") String time,
            @Field("cid") int cid,
            @Field("page") int page,
            @Field("operator") String operator,
            @Field("ip_operator") String ip_operator);


    /**
     * The annotations come in the reverse order of the other methods, which makes no difference to
     * Retrofit. Besides id and index, this call sends down_json and caton_list strings.
     */
    @POST("app/android_v1.2/getvideo.php")
    @FormUrlEncoded
    Observable<ResponseBody> getVideo(
             @Field("os") String os,
             @Field("os_version") String os_version,
             @Field("app_version") String app_version,
             @Field("timestamp") long timestamp,
             @Field("id") String id,
             @Field("is_sim") int is_sim,
             @Field("device_id") String device_id,
             @Field("device_type") String device_type,
             @Field("index") String index,
             @Field("down_json") String down_json,
             @Field("caton_list") String caton_list,
             @Field("operator") String operator,
             @Field("sign") String sign,
             @Field("ip_operator") String ip_operator);


    /**
     * fromindex is sent as an int, while index stays a String.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/play.php ")
    Observable<ResponseBody> playVideo(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("index") String index,
            @Field("is_sim") int is_sim,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("fromindex") int fromindex,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("ip_operator") String ip_operator);


    /**
     * This is the largest form in the interface. It adds an int type, network and model strings, a
     * long progress and an excess string to the shared fields.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/resolve_err.php")
    Observable<ResponseBody> resolveError(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("index") String index,
            @Field("type") int type,
            @Field("sign") String sign,
            @Field("network") String network,
            @Field("model") String model,
            @Field("progress") long progress,
            @Field("excess") String excess,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator,
            @Field("ip_operator") String ip_operator
    );


    /**
     * Sends the shared fields with an id but no index.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getjuji.php")
    Observable<ResponseBody> getJuji(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("ip_operator") String ip_operator);


    /**
     * Sends the same fields as getJuji plus index.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getVideoInfo.php")
    Observable<ResponseBody> getVideoInfo(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("index") String index,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("ip_operator") String ip_operator);


    /**
     * Sends no timestamp, sign, OS fields or operator; ip_operator is its only operator field.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/down.php")
    Observable<ResponseBody> downloadVideo(
            @Field("id") String id,
            @Field("index") String index,
            @Field("app_version") String app_version,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("ip_operator") String ip_operator
    );
}
