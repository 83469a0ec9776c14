/*
 * Retrofit declaration of six form-encoded POSTs under app/android_v1.2. Each returns the raw
 * ResponseBody, so callers parse the content themselves. Most calls share os, os_version,
 * app_version, timestamp, last_ts, operator and sign, in varying positions. Fields are sent under
 * the names in their @Field annotations.
 */
package com.alnelin;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApi2 {

    /**
     * Adds an int cid to the shared fields, placed between timestamp and last_ts.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getCard.php")
    io.reactivex.Observable<ResponseBody> getCard(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("cid") int cid,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign
    );

    /**
     * Sends only the shared fields, with sign last.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getHead.php")
    io.reactivex.Observable<ResponseBody> getHead(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign
    );

    /**
     * Same as getHead, plus a String col sent after sign.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getColumn.php")
    io.reactivex.Observable<ResponseBody> getColumn(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("col") String col
    );

    /**
     * timestamp is declared as a String rather than a long, no last_ts is sent, and the order of
     * fields differs from the other calls.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/randTopicVod.php")
    io.reactivex.Observable<ResponseBody> randTopicVod(
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("operator") String operator);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL. The calls without a slash are resolved relative to the base URL.
     */
    @FormUrlEncoded
    @POST("/app/android_v1.2/getApplanmu.php")
    io.reactivex.Observable<ResponseBody> getApplanmu(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign);

    /**
     * Like getApplanmu, this path starts with a slash, so it resolves from the host root and not
     * from the base URL's path.
     */
    @FormUrlEncoded
    @POST("/app/android_v1.2/getSubtvip.php")
    io.reactivex.Observable<ResponseBody> getSubtvip(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign);
}
