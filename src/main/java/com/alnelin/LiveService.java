package com.alnelin;

import com.alnelin.movie.bean.live.LiveResult;
import com.alnelin.movie.bean.live.LiveVideo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The live endpoints of LiveApi2 under the names LiveRemote calls them by; paths and fields are
 * LiveApi2's. Responses are plain JSON converted to beans.
 */
public interface LiveService {

    /** LiveApi2.getPiaohuaIndex */
    @FormUrlEncoded
    @POST("index.php?r=api/piaohua/GetPiaohuaIndex")
    Observable<LiveResult> getLive(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign);

    /** LiveApi2.getPlayUrl */
    @FormUrlEncoded
    @POST("index.php?r=api/piaohua/GetPlayUrl")
    Observable<LiveVideo> getLiveVideo(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("id") String id,
            @Field("operator") String operator,
            @Field("sign") String sign);
}
