package com.alnelin;

import com.alnelin.movie.bean.IPInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The path is relative to the Retrofit base URL, the content server.
 */
public interface IpInfoApi2 {
    @GET("service/getIpInfo.php")
    Observable<IPInfo> getIpInfo(@Query("ip") String ip);
}
