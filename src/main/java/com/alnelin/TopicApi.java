/*
 * Retrofit declaration of three form-encoded POST endpoints for topic data. Each returns the raw
 * ResponseBody for the caller to parse. All three send the same client fields: OS version, app
 * version, a timestamp, last_ts, a sign value, device id and type, an is_sim flag and operator.
 * Callers can therefore build these fields the same way for every call and add only the call's own
 * extras.
 */
package com.alnelin;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TopicApi {

    /**
     * Adds the paging fields current_page and size and an int id to the shared fields.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getTopicList.php")
    Observable<ResponseBody> fetchTopicList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("current_page") int current_page,
            @Field("id") int id,
            @Field("size") int size,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator);

    /**
     * Sends a long id here, unlike the int id of fetchTopicList.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getTopicVod.php")
    Observable<ResponseBody> fetchTopicVod(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("id") long id,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator);

    /**
     * Takes only the shared fields, with no id or paging.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getTopicType.php")
    Observable<ResponseBody> fetchTopicType(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator);
}
