/*
 * Retrofit declaration of two form-encoded POSTs to the same api.php endpoint, told apart by the
 * action query parameter. Each call returns an RxJava Observable whose body is converted to a
 * bean. Callers build the timestamp and sign values themselves.
 */
package com.alnelin;

import com.alnelin.movie.bean.HomeInfo;
import com.alnelin.movie.bean.ImgSetResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContentApi {

    @FormUrlEncoded
    @POST("api.php?op=piaohua_api_v1.2&action=get_content_list")
    io.reactivex.Observable<HomeInfo> getContentList(
            @Field("catid") int catid,
            @Field("device_id") String device_id,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("size") int size,
            @Field("refresh_mode") int refresh_mode,
            @Field("news_id") int news_id,
            @Field("subject_id") int subject_id
    );

    /**
     * Unlike getContentList, this request sends no device_id, and it puts catid and id after sign.
     */
    @FormUrlEncoded
    @POST("api.php?op=piaohua_api_v1.2&action=get_content_one")
    io.reactivex.Observable<ImgSetResult> getContentOne(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("catid") int catid,
            @Field("id") int id
    );

}
