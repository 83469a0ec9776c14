package com.alnelin;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The topic endpoints of TopicApi under the names SubjectRepository calls them by; paths and
 * fields are TopicApi's. Bodies come back raw and are decoded with ResponseParser.
 */
public interface SubjectService2 {

    /** TopicApi.fetchTopicType */
    @FormUrlEncoded
    @POST("app/android_v1.2/getTopicType.php")
    Observable<ResponseBody> getSubjectCard(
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

    /** TopicApi.fetchTopicList */
    @FormUrlEncoded
    @POST("app/android_v1.2/getTopicList.php")
    Observable<ResponseBody> getSubjectList(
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

    /** TopicApi.fetchTopicVod */
    @FormUrlEncoded
    @POST("app/android_v1.2/getTopicVod.php")
    Observable<ResponseBody> getSubjectDetail(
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
}
