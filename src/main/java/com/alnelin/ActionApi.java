/*
 * Declares five Retrofit endpoints. Each one POSTs a form-encoded body to the base URL with a
 * fixed act query value (cnxh, down, runt, play or search2) and emits the parsed SampleResult. All
 * five send ri, vs, pt, mc, tm, isf, key and operator, and each adds the fields for its own event.
 * Nothing is sent until the returned Observable is subscribed, so callers pick the threads and
 * handle errors there. Neighbouring fields often share a type, so callers must pass arguments in
 * exactly the order of each signature.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ActionApi {
    /**
     * Sends the cnxh action. Here vid is an int, while postDown, postPlay and postSearch take it
     * as a String, so a value moved between these calls must be converted.
     */
    @FormUrlEncoded
    @POST("?act=cnxh")
    Observable<SampleResult> postCnxh(@Field("ri") String ri,
                                           @Field("vs") String vs,
                                           @Field("pt") String pt,
                                           @Field("mc") String mc,
                                           @Field("tm") long tm,
                                           @Field("op") int op,
                                           @Field("isf") int isf,
                                           @Field("key") String key,
                                           @Field("vname") String vname,
                                           @Field("vid") int vid,
                                           @Field("operator") String operator
    );

    /**
     * Sends the down action. isf is a long here but an int elsewhere; both are written as the same
     * decimal text, e.g. 1 and 1L both become isf=1.
     */
    @FormUrlEncoded
    @POST("?act=down")
    Observable<SampleResult> postDown(@Field("ri") String ri,
                                           @Field("vs") String vs,
                                           @Field("pt") String pt,
                                           @Field("mc") String mc,
                                           @Field("tm") long tm,
                                           @Field("op") int op,
                                           @Field("m3u8") int m3u8,
                                           @Field("vid") String vid,
                                           @Field("qkid") String qkid,
                                           @Field("vname") String vname,
                                           @Field("index") String index,
                                           @Field("type") String type,
                                           @Field("isf") long isf,
                                           @Field("key") String key,
                                           @Field("operator") String operator);

    /**
     * Sends the runt action. It has no op field, and um is a float written in Java's string form,
     * so 2.5f goes out as um=2.5.
     */
    @FormUrlEncoded
    @POST("?act=runt")
    Observable<SampleResult> postRuntime(@Field("ri") String ri,
                                              @Field("vs") String vs,
                                              @Field("pt") String pt,
                                              @Field("mc") String mc,
                                              @Field("tm") long tm,
                                              @Field("isf") int isf,
                                              @Field("key") String key,
                                              @Field("ctype") int ctype,
                                              @Field("um") float um,
                                              @Field("operator") String operator);


    /**
     * Sends the play action. Unlike postDown it has no op, m3u8 or type, and it adds qt, fialt,
     * playfrom, vtype and kdnum, so the two similar lists must not be mixed up.
     */
    @FormUrlEncoded
    @POST("?act=play")
    Observable<SampleResult> postPlay(@Field("ri") String ri,
                                           @Field("vs") String vs,
                                           @Field("pt") String pt,
                                           @Field("mc") String mc,
                                           @Field("tm") long tm,
                                           @Field("qt") long qt,
                                           @Field("fialt") int fialt,
                                           @Field("vid") String vid,
                                           @Field("qkid") String qkid,
                                           @Field("vname") String vname,
                                           @Field("index") String index,
                                           @Field("playfrom") String playfrom,
                                           @Field("vtype") String vtype,
                                           @Field("isf") int isf,
                                           @Field("key") String key,
                                           @Field("kdnum") int kdnum,
                                           @Field("operator") String operator);

    /**
     * Sends the search2 action. val is sent alongside qkid, vname and vid, all as Strings, and
     * Retrofit leaves a null String field out of the body rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("?act=search2")
    Observable<SampleResult> postSearch(@Field("ri") String ri,
                                             @Field("vs") String vs,
                                             @Field("pt") String pt,
                                             @Field("mc") String mc,
                                             @Field("tm")long tm,
                                             @Field("val") String val,
                                             @Field("key") String key,
                                             @Field("op") int op,
                                             @Field("isf") int isf,
                                             @Field("qkid") String qkid,
                                             @Field("vname") String vname,
                                             @Field("vid") String vid,
                                             @Field("operator") String operator);


}
