/*
 * Declares three form-encoded POST calls whose replies come back as raw ResponseBody, leaving
 * parsing to the caller. All three send os, os_version, app_version, timestamp, last_ts, operator,
 * sign, device_id, device_type and is_sim. The list and suggest calls also send key.
 */
package com.alnelin;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SerApi {
    @FormUrlEncoded
    @POST("app/android_v1.5.9/ser_list.php")
    Observable<ResponseBody> getSerList(@Field("os") String osName,
                                     @Field("os_version") String osVersion,
                                     @Field("app_version") String versionName,
                                     @Field("timestamp") long timestamp,
                                     @Field("is_sim") int used,
                                     @Field("device_id") String deviceId,
                                     @Field("device_type") String deviceType,
                                     @Field("last_ts") long lastTs,
                                     @Field("operator") String operator,
                                     @Field("sign") String sign,
                                     @Field("key") String key);

    @FormUrlEncoded
    @POST("app/android_v1.5.9/ser_default.php")
    Observable<ResponseBody> getSerDefault(@Field("os") String osName,
                                        @Field("os_version") String osVersion,
                                        @Field("app_version") String versionName,
                                        @Field("timestamp") long timestamp,
                                        @Field("last_ts") long lastTs,
                                        @Field("operator") String operator,
                                        @Field("sign") String sign,
                                        @Field("device_id") String deviceId,
                                        @Field("device_type") String deviceType,
                                        @Field("is_sim") int used);

    @FormUrlEncoded
    @POST("app/android_v1.5.9/ser_suggest.php")
    Observable<ResponseBody> getSerSuggest(@Field("os") String osName,
                                        @Field("os_version") String osVersion,
                                        @Field("app_version") String versionName,
                                        @Field("timestamp") long timestamp,
                                        @Field("last_ts") long lastTs,
                                        @Field("operator") String operator,
                                        @Field("sign") String sign,
                                        @Field("key") String key,
                                        @Field("device_id") String deviceId,
                                        @Field("device_type") String deviceType,
                                        @Field("is_sim") int used);
}
