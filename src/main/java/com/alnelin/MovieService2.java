package com.alnelin;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The video endpoints of VodApi under the names RemoteMovieDataSource calls them by; paths and
 * fields are VodApi's, in the argument order RemoteMovieDataSource passes. Bodies come back raw
 * and are decoded with ResponseParser.
 */
public interface MovieService2 {

    /** VodApi.getVideoInfo */
    @FormUrlEncoded
    @POST("app/android_v1.2/getVideoInfo.php")
    Observable<ResponseBody> getVideoDes(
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

    /** VodApi.getVideo */
    @FormUrlEncoded
    @POST("app/android_v1.2/getvideo.php")
    Observable<ResponseBody> getMovies(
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

    /** VodApi.getJuji */
    @FormUrlEncoded
    @POST("app/android_v1.2/getjuji.php")
    Observable<ResponseBody> getVPlay(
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

    /** VodApi.resolveError */
    @FormUrlEncoded
    @POST("app/android_v1.2/resolve_err.php")
    Observable<ResponseBody> reportSample(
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
            @Field("ip_operator") String ip_operator);

    /** VodApi.playVideo */
    @FormUrlEncoded
    @POST("app/android_v1.2/play.php")
    Observable<ResponseBody> getMoviesByType(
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

    /** VodApi.downloadVideo */
    @FormUrlEncoded
    @POST("app/android_v1.2/down.php")
    Observable<ResponseBody> getDownloads(
            @Field("id") String id,
            @Field("index") String index,
            @Field("app_version") String app_version,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("ip_operator") String ip_operator);

    /** VodApi.getVodList */
    @FormUrlEncoded
    @POST("app/android_v1.2/getVodList.php")
    Observable<ResponseBody> getSubjects(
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
}
