/*
 * Retrofit declaration of two form-encoded POSTs to index.php, routed by the r query parameter.
 * Their bodies are converted to LiveResult and LiveVideo beans.
 */
package com.alnelin;

import com.alnelin.movie.bean.live.LiveResult;
import com.alnelin.movie.bean.live.LiveVideo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveApi2 {

    /**
     * Sends no operator field, unlike getPlayUrl.
     */
    @FormUrlEncoded
    @POST("index.php?r=api/piaohua/GetPiaohuaIndex")
    io.reactivex.Observable<LiveResult> getPiaohuaIndex(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign
    );

    /**
     * Adds a String id and the operator field ahead of sign.
     */
    @FormUrlEncoded
    @POST("index.php?r=api/piaohua/GetPlayUrl")
    io.reactivex.Observable<LiveVideo> getPlayUrl(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("id") String id,
            @Field("operator") String operator,
            @Field("sign") String sign
    );
}
