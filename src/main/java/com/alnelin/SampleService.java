package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The count reports of VideoActionApi under the names SampleRemote calls them by; the act value
 * and the fields are VideoActionApi's, in the argument order SampleRemote passes. Responses are
 * plain JSON converted to SampleResult.
 */
public interface SampleService {

    /** VideoActionApi.reportStart */
    @FormUrlEncoded
    @POST("?act=start")
    Observable<SampleResult> getSampleByPair(@Field("ri") String ri,
                                             @Field("vs") String vs,
                                             @Field("pt") String pt,
                                             @Field("mc") String mc,
                                             @Field("tm") long tm,
                                             @Field("qt") int qt,
                                             @Field("key") String key,
                                             @Field("json") String json,
                                             @Field("downjson") String downjson);

    /** VideoActionApi.reportSearch */
    @FormUrlEncoded
    @POST("?act=search")
    Observable<SampleResult> getSampleByName(@Field("ri") String ri,
                                             @Field("vs") String vs,
                                             @Field("pt") String pt,
                                             @Field("mc") String mc,
                                             @Field("tm") long tm,
                                             @Field("val") String val,
                                             @Field("key") String key);

    /** VideoActionApi.reportView */
    @FormUrlEncoded
    @POST("?act=view")
    Observable<SampleResult> getSampleById(@Field("ri") String ri,
                                           @Field("vs") String vs,
                                           @Field("pt") String pt,
                                           @Field("mc") String mc,
                                           @Field("tm") long tm,
                                           @Field("lanmu") int lanmu,
                                           @Field("key") String key);

    /** VideoActionApi.reportCollect */
    @FormUrlEncoded
    @POST("?act=collect")
    Observable<SampleResult> getSampleDetail(@Field("ri") String ri,
                                             @Field("vs") String vs,
                                             @Field("pt") String pt,
                                             @Field("mc") String mc,
                                             @Field("tm") long tm,
                                             @Field("vid") int vid,
                                             @Field("qkid") String qkid,
                                             @Field("vname") String vname,
                                             @Field("vtype") int vtype,
                                             @Field("key") String key);

    /** VideoActionApi.reportShare */
    @FormUrlEncoded
    @POST("?act=share")
    Observable<SampleResult> getSampleSummary(@Field("ri") String ri,
                                              @Field("vs") String vs,
                                              @Field("pt") String pt,
                                              @Field("mc") String mc,
                                              @Field("tm") long tm,
                                              @Field("url") int url,
                                              @Field("key") String key);

    /** VideoActionApi.reportVipView */
    @FormUrlEncoded
    @POST("?act=vipv")
    Observable<SampleResult> getSampleReport(@Field("ri") String ri,
                                             @Field("vs") String vs,
                                             @Field("pt") String pt,
                                             @Field("mc") String mc,
                                             @Field("tm") long tm,
                                             @Field("vid") String vid,
                                             @Field("qkid") String qkid,
                                             @Field("vname") String vname,
                                             @Field("index") String index,
                                             @Field("vleng") long vleng,
                                             @Field("type") String type,
                                             @Field("key") String key);

    /** VideoActionApi.reportAppUpgrade */
    @FormUrlEncoded
    @POST("?act=upapp")
    Observable<SampleResult> getSampleRecommend(@Field("ri") String ri,
                                                @Field("vs") String vs,
                                                @Field("vs1") String vs1,
                                                @Field("pt") String pt,
                                                @Field("mc") String mc,
                                                @Field("tm") long tm,
                                                @Field("key") String key);
}
