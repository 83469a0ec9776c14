/*
 * Retrofit declaration of two form-encoded POSTs for top lists under app/android_v1.2, each
 * returning the raw ResponseBody.
 */
package com.alnelin;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TopListApi {
    /**
     * Paged request: wcid and filter_id select the list, while size and current_page choose the
     * page. The operator field is sent last.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getTopList.php")
    io.reactivex.Observable<ResponseBody> getTopList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("wcid") int wcid,
            @Field("size") int size,
            @Field("current_page") int current_page,
            @Field("filter_id") int filter_id,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator
    );

    /**
     * last_ts is declared as an int here, while the other interfaces use a long, so a value above
     * Integer.MAX_VALUE cannot be passed.
     */
    @FormUrlEncoded
    @POST("app/android_v1.2/getTopHead.php")
    io.reactivex.Observable<ResponseBody> getTopHead(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("last_ts") int last_ts,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim
    );
}
