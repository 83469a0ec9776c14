/*
 * Declares two form-encoded POST calls whose replies are returned as raw ResponseBody for the
 * caller to parse. getTopList pages its results through size and current_page and also sends wcid
 * and filter_id. getTopHead sends last_ts as an int, unlike the long that SerApi uses, so a caller
 * holding a long must narrow it.
 */
package com.alnelin;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TopApi {
    @FormUrlEncoded
    @POST("app/android_v1.5.9/getTopList.php")
    Observable<ResponseBody> getTopList(@Field("os") String os,
                                     @Field("os_version") String osVersion,
                                     @Field("app_version") String verName,
                                     @Field("timestamp") long ts,
                                     @Field("sign") String sign,
                                     @Field("wcid")int wcId,
                                     @Field("size") int size,
                                     @Field("current_page")int currentPage,
                                     @Field("filter_id") int filterId,
                                     @Field("device_id") String deviceId,
                                     @Field("device_type") String deviceType,
                                     @Field("is_sim") int used,
                                     @Field("operator") String operator);

    @FormUrlEncoded
    @POST("app/android_v1.5.9/getTopHead.php")
    Observable<ResponseBody> getTopHead(@Field("os") String os,
                                     @Field("os_version") String osVersion,
                                     @Field("app_version") String verName,
                                     @Field("timestamp") long ts,
                                     @Field("operator") String operator,
                                     @Field("sign") String sign,
                                     @Field("last_ts") int last_ts,
                                     @Field("device_id") String deviceId,
                                     @Field("device_type") String deviceType,
                                     @Field("is_sim") int used);
}
