/*
 * Retrofit declaration of seven form-encoded POST reports. Each one names its action in the act
 * query parameter appended to the base URL, and its reply is parsed as SampleResult. Every call
 * sends ri, vs, pt, mc, tm and key, with action-specific fields added among them. Each returns an
 * RxJava Observable, so the request is made only when it is subscribed.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoActionApi {

    @FormUrlEncoded
    @POST("?act=view")
    Observable<SampleResult> reportView (@Field("ri") String ri
            , @Field("vs") String vs
            , @Field("pt") String pt
            , @Field("mc") String mc
            , @Field("tm") long tm
            , @Field("lanmu") int lanmu
            , @Field("key") String key);

    /**
     * vid is an int here, while reportVipView sends vid as a String.
     */
    @FormUrlEncoded
    @POST("?act=collect")
    Observable<SampleResult> reportCollect (@Field("ri") String ri
            , @Field("vs") String vs
            , @Field("pt") String pt
            , @Field("mc") String mc
            , @Field("tm") long tm
            , @Field("vid") int vid
            , @Field("qkid") String qkid
            , @Field("vname") String vname
            , @Field("vtype") int vtype
            , @Field("key") String key);

    /**
     * qt is the only action field before key; the json and downjson strings are sent after key.
     */
    @FormUrlEncoded
    @POST("?act=start")
    Observable<SampleResult> reportStart (@Field("ri") String ri
            , @Field("vs") String vs
            , @Field("pt") String pt
            , @Field("mc") String mc
            , @Field("tm") long tm
            , @Field("qt") int qt
            , @Field("key") String key
            , @Field("json") String json
            , @Field("downjson") String downjson);

    /**
     * val carries the single action-specific value, placed between tm and key.
     */
    @FormUrlEncoded
    @POST("?act=search")
    Observable<SampleResult> reportSearch (@Field("ri") String ri
            , @Field("vs") String vs
            , @Field("pt") String pt
            , @Field("mc") String mc
            , @Field("tm") long tm
            , @Field("val") String val
            , @Field("key") String key);

    /**
     * Apart from tm, vleng is the only long field in this interface.
     */
    @FormUrlEncoded
    @POST("?act=vipv")
    Observable<SampleResult> reportVipView (@Field("ri") String ri
            , @Field("vs") String vs
            , @Field("pt") String pt
            , @Field("mc") String mc
            , @Field("tm") long tm
            , @Field("vid") String vid
            , @Field("qkid") String qkid
            , @Field("vname") String vname
            , @Field("index") String index
            , @Field("vleng") long vleng
            , @Field("type") String type
            , @Field("key") String key);

    /**
     * The Java parameter vsO is sent under the form name vs1, right after vs.
     */
    @FormUrlEncoded
    @POST("?act=upapp")
    Observable<SampleResult> reportAppUpgrade (@Field("ri") String ri
            , @Field("vs") String vs
            , @Field("vs1") String vsO
            , @Field("pt") String pt
            , @Field("mc") String mc
            , @Field("tm") long tm
            , @Field("key") String key);

    @FormUrlEncoded
    @POST("?act=share")
    Observable<SampleResult> reportShare (@Field("ri") String ri
            , @Field("vs") String vs
            , @Field("pt") String pt
            , @Field("mc") String mc
            , @Field("tm") long tm
            , @Field("url") int url
            , @Field("key") String key);
}
