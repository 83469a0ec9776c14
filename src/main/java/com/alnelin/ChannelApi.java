/*
 * Declares one form POST whose route sits in the path's query string,
 * r=api/default/GetChannelPageInfo; the timestamp field is filled from the parameter named id, so
 * callers pass the timestamp there.
 */
package com.alnelin;

import com.alnelin.movie.bean.LikeResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChannelApi {

    @FormUrlEncoded
    @POST("index.php?r=api/default/GetChannelPageInfo")
    Observable<LikeResult> fetchChannelPage(@Field("channel_name") String name,
                                         @Field("timestamp") String id,
                                         @Field("sign") String sign,
                                         @Field("os") String os,
                                         @Field("os_version") String os_version,
                                         @Field("app_version") String app_version);
}
