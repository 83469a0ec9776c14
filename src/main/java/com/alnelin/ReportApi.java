/*
 * Declares the reporting and configuration endpoints: visit and click reports, ad data and a card
 * fetch as form POSTs, app configuration as a GET with query parameters, and a URL lookup with no
 * parameters. The first three repeat the field sets of AdApi2's requestAd, clickAd and fetchPhAd
 * under other paths. Paths that begin with a slash resolve from the host root and drop any path in
 * the base URL, while the rest resolve under it. With a base path of /v1/, /ads goes to /ads but
 * api/config goes to /v1/api/config.
 */
package com.alnelin;

import com.alnelin.movie.bean.BaiduCard;
import com.alnelin.movie.bean.ConfigResult;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.bean.TaoBaoActivityResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 上报api
 */
public interface ReportApi {
    /**
     * Field keys differ from the Java names, as in AdApi2.requestAd: inv_id, adType, mode and
     * posId fill resourceid, planid, zoneid and appid, so arguments bind by position.
     */
    @FormUrlEncoded
    @POST("/report/visit")
    Observable<SampleResult> reportVisit(@Field("resourceid") int inv_id,
                                         @Field("planid") int adType,
                                         @Field("zoneid") int mode,
                                         @Field("appid") int posId,
                                         @Field("op") String op,
                                         @Field("os") String os,
                                         @Field("os_version") String os_version,
                                         @Field("appversion") String appversion);

    /**
     * Sends the same twelve fields as AdApi2.clickAd, with sw, sh and utz as ints. Further down,
     * fetchAds sends time as a String, while fetchBaiduCard and fetchConfig send timestamp as a
     * long.
     */
    @FormUrlEncoded
    @POST("/report/click")
    Observable<SampleResult> reportClick(@Field("resourceid") int inv_id,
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
    @POST("/ads")
    Observable<PhAdResult> fetchAds(@Field("id") String appKey,
                                     @Field("appid") int appid,
                                     @Field("time") String ts,
                                     @Field("sign") String sign,
                                     @Field("os") String os,
                                     @Field("os_version") String os_version,
                                     @Field("appversion") String appversion);

    /**
     * 获取百度卡片数据
     */
    @FormUrlEncoded
    @POST("api/bd")
    Observable<BaiduCard> fetchBaiduCard(@Field("os") String os,
                                         @Field("os_version") String os_version,
                                         @Field("app_version") String appversion,
                                         @Field("timestamp") long ts,
                                         @Field("sign") String sign);

    /**
     * 获取配置
     */
    @GET("api/config")
    Observable<ConfigResult> fetchConfig(@Query("os") String os,
                                         @Query("os_version") String os_version,
                                         @Query("app_version") String appversion,
                                         @Query("app_channel") String channel,
                                         @Query("timestamp") long ts,
                                         @Query("app_package") String app_package,
                                         @Query("app_version_code") int version_code,
                                         @Query("is_start") int isStart,
                                         @Query("sign") String sign);


    // 获取淘宝活动配置
    @GET("api/config/getUrl")
    Observable<TaoBaoActivityResult> fetchConfigUrl();
}
