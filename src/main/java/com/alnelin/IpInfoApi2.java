package com.alnelin;

import com.alnelin.movie.bean.IPInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The URL is absolute, so this call does not use the Retrofit base URL.
 */
public interface IpInfoApi2 {
    @GET("http://ip.taobao.com/service/getIpInfo.php")
    Observable<IPInfo> getIpInfo(@Query("ip") String ip);
}
