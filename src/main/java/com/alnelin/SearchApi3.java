/*
 * Retrofit declaration of three form-encoded search POSTs under app/android_v1.2, each returning
 * the raw ResponseBody for callers to parse. All three send the device and operator fields plus
 * last_ts and sign, but in different orders.
 */
package com.alnelin;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchApi3 {

    /**
     * Device fields and is_sim come right after timestamp here, and key is sent last, after sign.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/ser_list.php")
    io.reactivex.Observable<ResponseBody> getSerList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("is_sim") int is_sim,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("key") String key
    );

    /**
     * Sends no key. The device fields and is_sim come after sign.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/ser_default.php")
    io.reactivex.Observable<ResponseBody> getSerDefault(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim
    );

    /**
     * Like getSerDefault, but with key inserted after sign and before the device fields.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/ser_suggest.php")
    io.reactivex.Observable<ResponseBody> getSerSuggest(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("key") String key,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim
    );
}
