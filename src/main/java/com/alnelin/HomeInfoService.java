package com.alnelin;

import com.alnelin.movie.bean.HomeInfo;
import com.alnelin.movie.bean.ImgSetResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The content endpoints of ContentApi under the names HomeInfoRemote calls them by; paths and
 * fields are ContentApi's. Responses are plain JSON converted to beans.
 */
public interface HomeInfoService {

    /** ContentApi.getContentList */
    @FormUrlEncoded
    @POST("api.php?op=piaohua_api_v1.2&action=get_content_list")
    Observable<HomeInfo> getHomeInfo(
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
            @Field("subject_id") int subject_id);

    /** ContentApi.getContentOne */
    @FormUrlEncoded
    @POST("api.php?op=piaohua_api_v1.2&action=get_content_one")
    Observable<ImgSetResult> getImageSet(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("catid") int catid,
            @Field("id") int id);
}
