package com.alnelin;

import com.alnelin.movie.bean.IPInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpInfoApi {

    /**
     * A full URL here overrides the client's base URL. ip is sent as a query parameter.
     */
    @GET("http://ip.taobao.com/service/getIpInfo.php")
    io.reactivex.Observable<IPInfo> getIpInfo(@Query("ip") String ip);

}
