/*
 * Builds signed requests to the movie API through a Retrofit service and turns each raw reply into
 * a typed result with ResponseParser. Most methods gather the same app and device values (SDK
 * level, version, device id, model, SIM state, operator, IP mode) plus a timestamp and a
 * signature, then call the matching MovieService2 method. The six methods other than reportSample
 * share one recovery path: an HTTP error can switch the global ServerUrls domain to the backup and
 * reissue the same call on a new instance. reportSample subscribes itself and hands its result to
 * SampleCallback.
 */
package com.alnelin;

import android.content.Context;
import android.os.Build;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.DownResult;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.bean.VideoDesResult;
import com.alnelin.movie.bean.subject.SjList;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.RandomUtil;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;

import io.reactivex.Observable;
import retrofit2.HttpException;

public class RemoteMovieDataSource extends BaseRemote implements VideoApiService {
    /**
     * Created once in the constructor from the retrofit instance set up by BaseRemote; every
     * request in this class goes through it.
     */
    private MovieService2 service;

    /**
     * The base URL string is taken from ServerUrls.apiUrl when the instance is built, so the retry
     * paths below build a new instance after changing the domain rather than reusing this one.
     */
    public RemoteMovieDataSource(){
        super(ServerUrls.apiUrl);
        enableLogging(true);
        service=retrofit.create(MovieService2.class);
    }

    @Override
    public Observable<VideoDesResult> getVideoDes(String videoId,String movNum) {
        long timestamp=System.currentTimeMillis();
        // The signature input is the timestamp, the video id and the key joined as text: timestamp
        // 1700000000000 and videoId "v1" give "1700000000000v1" followed by the key. The same
        // timestamp is sent with the request, so both must come from this one value.
        String signStr=timestamp+videoId+RandomUtil.getQyKey();
        String sign=SignUtil.sign(signStr);
        String version= AppUtils.getVersionName(AppContext.getInstance());
        String deviceno=DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String deviceModel=DeviceUtils.getModel();
        int immi= DeviceUtils.getSimState2(AppContext.getInstance());
        String oper=DeviceUtils.getOperatorType();
        String ipmode=AppContext.getString("sp_key_ip_type","5002");
        // Arguments are passed by position and must stay in the order MovieService2.getVideoDes
        // declares. compose comes after map, so a parse failure also reaches the error handler,
        // where it is not an HttpException and is passed on unchanged.
        return service.getVideoDes("Android", String.valueOf(Build.VERSION.SDK_INT),version,timestamp,videoId,movNum,
                oper,sign,deviceno,deviceModel,immi,ipmode)
                .map(res-> ResponseParser.parseResponse(res, VideoDesResult.class)).compose(upstream->
                    upstream.onErrorResumeNext(throwable->{
                        // on an HTTP failure switch to the backup domain and retry
                        if(throwable instanceof HttpException){
                            // Only HTTP status errors are considered here; network or parsing
                            // errors skip straight to the rethrow.
                            int errorCode=((HttpException) throwable).code();
                            // The switch is taken only while the current and backup domains differ
                            // and the status is neither 200 nor 301. For example, a 500 on the
                            // primary domain triggers a retry, while the same 500 when the two
                            // domains are equal goes to the caller.
                            if(!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) &&
                                    (errorCode!=200 && errorCode!=301)) {
                                // ServerUrls holds shared static state, so this change also
                                // affects every request made later by any instance.
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // The retry runs through the same method, so its own error handler
                                // applies again with the updated domain.
                                return new RemoteMovieDataSource().getVideoDes(videoId,movNum);
                            }
                        }
                        return Observable.error(throwable);
                    })
                );
    }

    @Override
    public Observable<MovieResult> getMovies(String otype,String cinema) {
        long timestamp=System.currentTimeMillis();
        String signStr=timestamp+otype+RandomUtil.getQyKey();
        String sign=SignUtil.sign(signStr);
        String version= AppUtils.getVersionName(AppContext.getInstance());
        String deviceno=DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String deviceModel=DeviceUtils.getModel();
        int immi= DeviceUtils.getSimState2(AppContext.getInstance());
        // The speed-test result and the list of stalled channels are sent with the request but are
        // not part of the signature.
        String speedTest= SpeedTestDownloader.getResultJson();
        String excludeSites=ChannelStallMonitor.collectStalledChannels();
        String oper=DeviceUtils.getOperatorType();
        String ipmode=AppContext.getString("sp_key_ip_type","5002");
        return service.getMovies("Android", String.valueOf(Build.VERSION.SDK_INT),version,timestamp,
                otype,immi,deviceno,deviceModel,cinema, speedTest,excludeSites,
                oper,sign,ipmode)
                .map(res->ResponseParser.parseResponse(res, MovieResult.class)).compose(upstream->
                        upstream.onErrorResumeNext(throwable->{
                            // on an HTTP failure switch to the backup domain and retry
                            if(throwable instanceof HttpException){
                                int errorCode=((HttpException) throwable).code();
                                if(!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) &&
                                        (errorCode!=200 && errorCode!=301)) {
                                    ServerUrls.setDomain(ServerUrls.backupDomain);
                                    // Retries with the same otype and cinema values; a new
                                    // timestamp and signature are computed for the new call.
                                    return new RemoteMovieDataSource().getMovies(otype,cinema);
                                }
                            }
                            return Observable.error(throwable);
                        })
                );
    }

    @Override
    public Observable<VPlayResult> getVPlay(String videoId) {
        long timestamp=System.currentTimeMillis();
        // The signature covers only the timestamp, the video id and the key.
        String signStr=timestamp+videoId+RandomUtil.getQyKey();
        String sign=SignUtil.sign(signStr);
        String version= AppUtils.getVersionName(AppContext.getInstance());
        String deviceno=DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String deviceModel=DeviceUtils.getModel();
        int immi= DeviceUtils.getSimState2(AppContext.getInstance());
        String oper=DeviceUtils.getOperatorType();
        String ipmode=AppContext.getString("sp_key_ip_type","5002");
        return service.getVPlay("Android", String.valueOf(Build.VERSION.SDK_INT),version,timestamp,videoId,
                oper,sign,deviceno,deviceModel,immi,ipmode)
                .map(res->ResponseParser.parseResponse(res, VPlayResult.class)).compose(upstream->
                        upstream.onErrorResumeNext(throwable->{
                            // on an HTTP failure switch to the backup domain and retry
                            if(throwable instanceof HttpException){
                                int errorCode=((HttpException) throwable).code();
                                if(!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) &&
                                        (errorCode!=200 && errorCode!=301)) {
                                    ServerUrls.setDomain(ServerUrls.backupDomain);
                                    return new RemoteMovieDataSource().getVPlay(videoId);
                                }
                            }
                            return Observable.error(throwable);
                        })
                );
    }

    /**
     * Starts the request itself instead of handing a stream to the caller. This method has no
     * domain fallback, so an HTTP error goes only to SampleCallback.
     */
    @Override
    public Observable<SampleResult> reportSample(String url,
                                           String isTrailer,
                                           long duration,
                                           String type) {
        long timestamp=System.currentTimeMillis();
        String signStr=timestamp+url+RandomUtil.getQyKey();
        String sign=SignUtil.sign(signStr);
        String version= AppUtils.getVersionName(AppContext.getInstance());
        // Any connection that is not Wi-Fi, including no connection at all, is reported as "4G".
        String netType= NetworkUtils.isWifiConnected(AppContext.getInstance())?"WIFI":"4G";
        String deviceno=DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String deviceModel=DeviceUtils.getModel();
        int immi= DeviceUtils.getSimState2(AppContext.getInstance());
        String oper=DeviceUtils.getOperatorType();
        String ipmode=AppContext.getString("sp_key_ip_type","5002");
        // Sends a fixed 0 and Build.MODEL alongside the model from DeviceUtils. Only url enters
        // the signature, not isTrailer, duration or type. The request runs on IoScheduler.io(), so
        // the calling thread is not blocked.
        service.reportSample("Android", String.valueOf(Build.VERSION.SDK_INT),
                version,timestamp,url,isTrailer,
                0,sign,netType,Build.MODEL,duration,type,
                deviceno,deviceModel,immi,
                oper,ipmode)
                .map(res->ResponseParser.parseResponse(res, SampleResult.class))
                .subscribeOn(IoScheduler.io())
                .subscribe(new SampleCallback(this));
        // the result is delivered to SampleCallback, nothing is returned
        return null;
    }

    @Override
    public Observable<MovieResult> getMoviesByType(String otype, String filmGenre, int pageNum) {
        long timestamp=System.currentTimeMillis();
        // Only otype is signed, so filmGenre and pageNum can change without changing the
        // signature.
        String signStr=timestamp+otype+RandomUtil.getQyKey();
        String sign=SignUtil.sign(signStr);
        String version= AppUtils.getVersionName(AppContext.getInstance());
        String deviceno=DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String deviceModel=DeviceUtils.getModel();
        int immi= DeviceUtils.getSimState2(AppContext.getInstance());
        String oper=DeviceUtils.getOperatorType();
        String ipmode=AppContext.getString("sp_key_ip_type","5002");
        return service.getMoviesByType("Android", String.valueOf(Build.VERSION.SDK_INT),version,timestamp,
                otype,filmGenre,immi,deviceno,deviceModel,pageNum,oper,sign,ipmode)
                .map(res->ResponseParser.parseResponse(res, MovieResult.class)).compose(upstream->
                        upstream.onErrorResumeNext(throwable->{
                            // on an HTTP failure switch to the backup domain and retry
                            if(throwable instanceof HttpException){
                                int errorCode=((HttpException) throwable).code();
                                if(!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) &&
                                        (errorCode!=200 && errorCode!=301)) {
                                    ServerUrls.setDomain(ServerUrls.backupDomain);
                                    // Retries the same page with the same genre once the domain
                                    // has been switched.
                                    return new RemoteMovieDataSource().getMoviesByType(otype,filmGenre,pageNum);
                                }
                            }
                            return Observable.error(throwable);
                        })
                );
    }

    /**
     * Unlike the other requests, this call sends no timestamp, signature or operator, only the
     * ids, version and device values.
     */
    @Override
    public Observable<DownResult> getDownloads(String otype, String videoId) {
        String version= AppUtils.getVersionName(AppContext.getInstance());
        String deviceno=DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String deviceModel=DeviceUtils.getModel();
        int immi= DeviceUtils.getSimState2(AppContext.getInstance());
        String ipmode=AppContext.getString("sp_key_ip_type","5002");
        return service.getDownloads(otype,videoId,version,deviceno,deviceModel,immi,ipmode)
                .map(res->ResponseParser.parseResponse(res, DownResult.class)).compose(upstream->
                        upstream.onErrorResumeNext(throwable->{
                            // on an HTTP failure switch to the backup domain and retry
                            if(throwable instanceof HttpException){
                                int errorCode=((HttpException) throwable).code();
                                if(!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) &&
                                        (errorCode!=200 && errorCode!=301)) {
                                    ServerUrls.setDomain(ServerUrls.backupDomain);
                                    return new RemoteMovieDataSource().getDownloads(otype,videoId);
                                }
                            }
                            return Observable.error(throwable);
                        })
                );
    }

    /**
     * The version sent here is the numeric version code read through the passed context; the other
     * methods send the version name from AppContext.
     */
    @Override
    public Observable<SjList> getSubjects(Context context, String cat,
                                    String area,String year,
                                    int pageNum, int scnt) {
        String av=String.valueOf(Build.VERSION.SDK_INT);
        String bv=String.valueOf(AppUtils.getVersionCode(context));
        long timestamp=System.currentTimeMillis();
        // With no id in the request, the signature input is just the timestamp followed by the
        // key.
        String signStr=timestamp+RandomUtil.getQyKey();
        String sign=SignUtil.sign(signStr);
        String oper=DeviceUtils.getOperatorType();
        String ipmode=AppContext.getString("sp_key_ip_type","5002");
        // A fixed 0L is sent in the position after the timestamp, and no device id, model or SIM
        // state is included.
        return service.getSubjects("Android",av,bv,timestamp,0L,sign,cat,area,year,pageNum,scnt,oper,ipmode)
                .map(res->ResponseParser.parseResponse(res,SjList.class)).compose(upstream->
                        upstream.onErrorResumeNext(throwable->{
                            // on an HTTP failure switch to the backup domain and retry
                            if(throwable instanceof HttpException){
                                int errorCode=((HttpException) throwable).code();
                                if(!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) &&
                                        (errorCode!=200 && errorCode!=301)) {
                                    ServerUrls.setDomain(ServerUrls.backupDomain);
                                    // The retry reuses the same context and all paging and filter
                                    // values.
                                    return new RemoteMovieDataSource().getSubjects(context,cat,area,year,pageNum,scnt);
                                }
                            }
                            return Observable.error(throwable);
                        })
                );
    }

}
