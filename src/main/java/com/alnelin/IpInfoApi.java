package com.alnelin;

import com.alnelin.movie.bean.IPInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpInfoApi {

    /**
     * Relative to the client's base URL (the content server). ip is sent as a query parameter.
     */
    @GET("service/getIpInfo.php")
    io.reactivex.Observable<IPInfo> getIpInfo(@Query("ip") String ip);

}
