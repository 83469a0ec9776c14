/*
 * Retrofit declaration of five form-encoded report POSTs. Each path is only a query string, so it
 * resolves against the base URL's own path, and every call returns a SampleResult. ri, vs, pt, mc
 * and tm lead each form, followed by per-report fields, and each form ends with operator.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportApi2 {

    /**
     * vid is an int here, while reportDown, reportPlay and reportSearch send it as a String.
     */
    @FormUrlEncoded
    @POST("?act=cnxh")
    io.reactivex.Observable<SampleResult> reportCnxh(
            @Field("ri") String ri,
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
     * isf is declared as a long in this call but as an int in the other four. An m3u8 int is also
     * sent.
     */
    @FormUrlEncoded
    @POST("?act=down")
    io.reactivex.Observable<SampleResult> reportDown(
            @Field("ri") String ri,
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
            @Field("operator") String operator
    );

    /**
     * The only call with a float field, um, alongside an int ctype. It sends no op field.
     */
    @FormUrlEncoded
    @POST("?act=runt")
    io.reactivex.Observable<SampleResult> reportRunt(
            @Field("ri") String ri,
            @Field("vs") String vs,
            @Field("pt") String pt,
            @Field("mc") String mc,
            @Field("tm") long tm,
            @Field("isf") int isf,
            @Field("key") String key,
            @Field("ctype") int ctype,
            @Field("um") float um,
            @Field("operator") String operator
    );

    /**
     * The largest form, with seventeen fields. qt is a long, and fialt and kdnum are ints.
     */
    @FormUrlEncoded
    @POST("?act=play")
    io.reactivex.Observable<SampleResult> reportPlay(
            @Field("ri") String ri,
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
            @Field("operator") String operator
    );

    /**
     * The path is act=search2. The search text goes in val, and op, isf, qkid, vname and vid
     * follow key.
     */
    @FormUrlEncoded
    @POST("?act=search2")
    io.reactivex.Observable<SampleResult> reportSearch(
            @Field("ri") String ri,
            @Field("vs") String vs,
            @Field("pt") String pt,
            @Field("mc") String mc,
            @Field("tm") long tm,
            @Field("val") String val,
            @Field("key") String key,
            @Field("op") int op,
            @Field("isf") int isf,
            @Field("qkid") String qkid,
            @Field("vname") String vname,
            @Field("vid") String vid,
            @Field("operator") String operator
    );
}
