package com.alnelin;

import com.alnelin.movie.bean.IPInfo;

import io.reactivex.Observable;

/**
 * The IP lookup, made by IpInfoRemote (IpInfoApi2): the carrier of the given address.
 */
public interface IpApi {

    Observable<IPInfo> getIpInfo(String ip);
}
