/*
 * Declares Retrofit endpoints for loading an ad, reporting a click, and fetching Ph ad data. Each
 * is a form-encoded POST whose reply is parsed straight into a result bean. The paths have no
 * leading slash, so Retrofit resolves them under the path of the base URL of whichever Retrofit
 * creates this interface.
 */
package com.alnelin;

import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdApi2 {

    /**
     * Java parameter names differ from the form keys they fill: inv_id goes out as resourceid,
     * adType as planid, mode as zoneid and posId as appid, so callers must match arguments by
     * position.
     */
    @FormUrlEncoded
    @POST("d.php")
    Observable<SampleResult> requestAd(@Field("resourceid") int inv_id,
                                       @Field("planid") int adType,
                                       @Field("zoneid") int mode,
                                       @Field("appid") int posId,
                                       @Field("op") String op,
                                       @Field("os") String os,
                                       @Field("os_version") String os_version,
                                       @Field("appversion") String appversion);

    /**
     * imei, model, packagename and network are plain strings filled in by the caller, while sw, sh
     * and utz are sent as ints.
     */
    @FormUrlEncoded
    @POST("cpc/click.php")
    Observable<SampleResult> clickAd(@Field("resourceid") int inv_id,
                                     @Field("gp") String gp,
                                     @Field("sw") int sw,
                                     @Field("sh") int sh,
                                     @Field("utz") int utz,
                                     @Field("imei") String imei,
                                     @Field("os") String os,
                                     @Field("os_version") String os_version,
                                     @Field("appversion") String appversion,
                                     @Field("model") String model,
                                     @Field("packagename") String packagename,
                                     @Field("network") String network);



    /**
     * 查询Ph广告数据
     */
    @FormUrlEncoded
    @POST("code/i.php")
    Observable<PhAdResult> fetchPhAd(@Field("id") String appKey,
                                     @Field("appid") int appid,
                                     @Field("time") String ts,
                                     @Field("sign") String sign,
                                     @Field("os") String os,
                                     @Field("os_version") String os_version,
                                     @Field("appversion") String appversion);



}
