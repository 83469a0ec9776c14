/*
 * Builds requests, most of them signed, for video details, playback data, episode lists, downloads
 * and topic lists, and turns each raw ResponseBody into a typed bean through ResponseParser. Every
 * public method gathers app, device and time values when it is called and passes them by position
 * to a VodApi method. It then maps the body and, except in reportSample, attaches an error
 * handler. That handler may switch the shared domain in ServerUrls and repeat the same call
 * through a brand-new MovieRepository. reportSample instead subscribes on its own and hands
 * results to SampleResultObserver2.
 */
package com.alnelin;

import okhttp3.ResponseBody;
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
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * VOD 资源查询
 */
public class MovieRepository extends ServiceBase implements MovieService {

    /**
     * Proxy for VodApi made once from the inherited retrofit. A failover never changes it, because
     * the retry runs on a new repository instead.
     */
    private VodApi api;

    /**
     * Every fetch method below sends its request to the server at ServerUrls.apiBaseUrl and retries
     * once on the backup URL after an HTTP error, except reportSample.
     */
    public MovieRepository() {
        super(ServerUrls.apiBaseUrl);
        setCache(true);
        api = retrofit.create(VodApi.class);
    }

    /**
     * 查询视频的描述
     */
    @Override
    public Observable<VideoDesResult> fetchVideoDescription(final String id, final String playFrom) {
        // timestamp is both sent and placed at the front of the signed text. long plus String
        // concatenates, so timestamp 1700 with id "42" signs "170042" followed by apiSecret.
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + id + StoragePaths.apiSecret);
        String appVer = AppUtils.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        String isp = DeviceUtils.getOperatorType();

        // Each method here reads this value under "sp_key_ip_type" with "5002" as the second
        // argument and sends it as the last field.
        String ipType = AppContext.getString("sp_key_ip_type", "5002");
        ToastUtils.showToast("运营商="+ipType);


        // VodApi parameters bind by position, so this order must match getVideoInfo. isp, sign,
        // device and phone are all Strings, so swapping two of them would still compile.
        Observable<ResponseBody> result = api.getVideoInfo(
                "Android",//系统平台
                String.valueOf(Build.VERSION.SDK_INT),//android系统版本
                appVer,//应用版本
                timestamp,//时间戳
                id,//vod id
                playFrom,
                isp,
                sign,
                device,
                phone,
                simStatus,
                ipType
        );
        // The values above are fixed at call time, but the request is sent only when the returned
        // Observable is subscribed, so a late subscriber sends an older timestamp.
        return result
                .map(new Function<ResponseBody, VideoDesResult>() {
                    @Override
                    public VideoDesResult apply(ResponseBody httpResponse) throws Exception {
                        // Parsing runs inside map, so an exception from parseResponse becomes an
                        // onError. The handler below passes it on unchanged, since it is not an
                        // HttpException.
                        return ResponseParser.parseResponse(httpResponse, VideoDesResult.class);
                    }
                }).compose(new ObservableTransformer<VideoDesResult, VideoDesResult>() {
                    @Override
                    public Observable<VideoDesResult> apply(Observable<VideoDesResult> videoDesResultObservable) {
                        return videoDesResultObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends VideoDesResult>>() {
                            @Override
                            public Observable<? extends VideoDesResult> apply(Throwable throwable) {
                                if (throwable instanceof HttpException) {
                                    int code = ((HttpException) throwable).code();
                                    // A failover needs a backup domain that differs from the
                                    // current one and a code other than 200 or 301. For example, a
                                    // 503 from the primary switches domains and retries, while a
                                    // 301, or any HTTP error when the two domains are equal,
                                    // reaches the subscriber.
                                    if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                            && code != 200 && code != 301) {
                                        // setDomain runs before the new repository is constructed,
                                        // so that constructor reads ServerUrls.apiBaseUrl after
                                        // the switch. The change is static and outlives this call.
                                        ServerUrls.setDomain(ServerUrls.backupDomain);
                                        // The retry re-runs the whole method with a fresh
                                        // timestamp, sign and device values, and its success or
                                        // error replaces the failed result for the subscriber.
                                        return new MovieRepository().fetchVideoDescription(id, playFrom);
                                    }
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<MovieResult> fetchMovie(final String id, final String playFrom) {

        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + id + StoragePaths.apiSecret);
        String appVer = AppUtils.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        // These two strings are read from DownloadTestTask and ChannelFailStats at call time and
        // sent between playFrom and channelIP.
        String test = DownloadTestTask.getResultJson();
        String fail = ChannelFailStats.collectBadChannels();
        // channelIP holds the same DeviceUtils.getOperatorType value that the other methods call
        // isp.
        String channelIP = DeviceUtils.getOperatorType();

        String ipType = AppContext.getString("sp_key_ip_type", "5002");
        ToastUtils.showToast("运营商="+ipType);


        // The order must match getVideo, where simStatus comes right after id rather than near the
        // end as in getVideoInfo.
        Observable<ResponseBody> result = api.getVideo(
                "Android",//系统平台
                String.valueOf(Build.VERSION.SDK_INT),//android系统版本
                appVer,//应用版本
                timestamp,//时间戳
                id,//vod id
                simStatus,
                device,
                phone,
                playFrom,
                test,
                fail,
                channelIP,
                sign,
                ipType
        );

        return result.map(new Function<ResponseBody, MovieResult>() {
            @Override
            public MovieResult apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse, MovieResult.class);
            }
        }).compose(new ObservableTransformer<MovieResult, MovieResult>() {
            @Override
            public Observable<MovieResult> apply(Observable<MovieResult> sjCardObservable) {
                return sjCardObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends MovieResult>>() {
                    @Override
                    public Observable<? extends MovieResult> apply(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                    && code != 200 && code != 301) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // The retry reads DownloadTestTask and ChannelFailStats again, so
                                // the second request may carry different values than the first.
                                return new MovieRepository().fetchMovie(id, playFrom);
                            }
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }

    @Override
    public Observable<VPlayResult> fetchVPlay(final String id) {
        // Signs exactly like fetchVideoDescription: timestamp, then id, then apiSecret. There is
        // no playFrom, so the request carries only the id and the shared device fields.
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + id + StoragePaths.apiSecret);
        String appVer = AppUtils.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        String isp = DeviceUtils.getOperatorType();
        String ipType = AppContext.getString("sp_key_ip_type", "5002");

        Observable<ResponseBody> result = api.getJuji(
                "Android",//系统平台
                String.valueOf(Build.VERSION.SDK_INT),//android系统版本
                appVer,//应用版本
                timestamp,//时间戳
                id,//vod id
                isp,
                sign,
                device,
                phone,
                simStatus,
                ipType
        );

        return result.map(new Function<ResponseBody, VPlayResult>() {
            @Override
            public VPlayResult apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse, VPlayResult.class);
            }
        }).compose(new ObservableTransformer<VPlayResult, VPlayResult>() {
            @Override
            public Observable<VPlayResult> apply(Observable<VPlayResult> vPlayResultObservable) {
                return vPlayResultObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends VPlayResult>>() {
                    @Override
                    public Observable<? extends VPlayResult> apply(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                    && code != 200 && code != 301) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // Retries with the same id after the domain switch, under the same
                                // rule as the other fetch methods.
                                return new MovieRepository().fetchVPlay(id);
                            }
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }


    @Override
    public Observable<SampleResult> reportSample(final String id,String from, long time,String url){

        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + id + StoragePaths.apiSecret);
        String appVer = AppUtils.getVersionName(AppContext.getInstance());
        // Any result other than a Wi-Fi connection is sent as "4G", whatever the actual network
        // type.
        String net = NetworkUtils.isWifiConnected(AppContext.getInstance())?"WIFI":"4G";
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        String isp = DeviceUtils.getOperatorType();
        String ipType = AppContext.getString("sp_key_ip_type", "5002");

        // The seventh argument is fixed at 0. Build.MODEL is sent as well as the model from
        // DeviceUtils.
        Observable<ResponseBody> result = api.resolveError(
                "Android",//手机平台
                String.valueOf(Build.VERSION.SDK_INT),//手机系统版本
                appVer,//app版本
                timestamp,//时间戳
                id,//资源ID
                from,
                0,
                sign,
                net,//网络类型
                Build.MODEL,//手机型号
                time,
                url,
                device,
                phone,
                simStatus,
                isp,
                ipType
        );
        // This chain is subscribed here on IoScheduler.io(), so the report goes out as soon as
        // reportSample is called. Results and errors go only to SampleResultObserver2, and no
        // domain failover is attached.
        result.map(new Function<ResponseBody, SampleResult>() {
            @Override
            public SampleResult apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse,SampleResult.class);
            }
        }).subscribeOn(IoScheduler.io())
        .subscribe(new SampleResultObserver2(this));
        // Callers get null rather than an Observable and must not subscribe to or chain on the
        // return value.
        return null;
    }

    @Override
    public Observable<MovieResult> fetchMovieByType(final String id, final String playFrom, final int playType) {
        // Uses the same signing and device fields as fetchMovie, without its download-test and
        // failure data and with playType added.
        long timestamp = System.currentTimeMillis();
        String sign = SignUtil.sign(timestamp + id + StoragePaths.apiSecret);
        String appVer = AppUtils.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        String isp = DeviceUtils.getOperatorType();
        String ipType = AppContext.getString("sp_key_ip_type", "5002");

        // playType sits between phone and isp. It and simStatus are both ints after the timestamp,
        // so swapping them would compile and send the wrong values.
        Observable<ResponseBody> result = api.playVideo(
                "Android",//系统平台
                String.valueOf(Build.VERSION.SDK_INT),//android系统版本
                appVer,//应用版本
                timestamp,//时间戳
                id,//vod id
                playFrom,
                simStatus,
                device,
                phone,
                playType,
                isp,
                sign,
                ipType
        );
        return result.map(new Function<ResponseBody, MovieResult>() {
            @Override
            public MovieResult apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse, MovieResult.class);
            }
        }).compose(new ObservableTransformer<MovieResult, MovieResult>() {
            @Override
            public Observable<MovieResult> apply(Observable<MovieResult> movieResultObservable) {
                return movieResultObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends MovieResult>>() {
                    @Override
                    public Observable<? extends MovieResult> apply(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                    && code != 200 && code != 301) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // The retry keeps the same playFrom and playType, so the request
                                // after the switch asks for exactly what the first one did.
                                return new MovieRepository().fetchMovieByType(id, playFrom, playType);
                            }
                        }
                        return Observable.error(throwable);
                    }
                });

            }
        });
    }

    @Override
    public Observable<DownResult> fetchDown(final String id, final String playFrom) {
        // Unlike the other fetch methods, this one computes no timestamp or sign and sends no
        // operator value. downloadVideo gets only the id, playFrom, version and device fields.
        String appVer = AppUtils.getVersionName(AppContext.getInstance());
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        String ipType = AppContext.getString("sp_key_ip_type", "5002");

        Observable<ResponseBody> result = api.downloadVideo(
                id,//id
                playFrom,
                appVer,
                device,
                phone,
                simStatus,
                ipType
        );

        // Parsed as DownResult with the same failover rule; a parse failure is not retried.
        return result.map(new Function<ResponseBody, DownResult>() {
            @Override
            public DownResult apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse, DownResult.class);
            }
        }).compose(new ObservableTransformer<DownResult, DownResult>() {
            @Override
            public Observable<DownResult> apply(Observable<DownResult> downResultObservable) {
                return downResultObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends DownResult>>() {
                    @Override
                    public Observable<? extends DownResult> apply(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                    && code != 200 && code != 301) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                return new MovieRepository().fetchDown(id, playFrom);
                            }
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }


    /**
     * 查询主题列表
     */
    @Override
    public Observable<SjList> fetchSubjectList(final Context context, String pid,String page,String genre, final int pageIndex, final int pageSize) {

        // osVer is the SDK level as text, and rand is the version code read from the given context
        // rather than from AppContext.
        String osVer = String.valueOf(Build.VERSION.SDK_INT);
        String rand = String.valueOf(AppUtils.getVersionCode(context));
        long ts = System.currentTimeMillis();
        // This sign covers only the timestamp and apiSecret, with no id, so pid, page, genre and
        // the paging values are sent unsigned.
        String sign = SignUtil.sign(ts + StoragePaths.apiSecret);
        String isp = DeviceUtils.getOperatorType();
        String ipType = AppContext.getString("sp_key_ip_type", "5002");

        // 0L fills the fifth position. After sign come three Strings and then two ints, and
        // swapping two of the same type would still compile.
        Observable<ResponseBody> result = api.getVodList(
                "Android",//系统平台
                osVer,
                rand,
                ts,
                0L,
                sign,pid,page,genre,pageIndex,pageSize,
                isp,
                ipType);

        return result.map(new Function<ResponseBody, SjList>() {
            @Override
            public SjList apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse, SjList.class);
            }
        }).compose(new ObservableTransformer<SjList, SjList>() {
            @Override
            public Observable<SjList> apply(Observable<SjList> sjListObservable) {
                return sjListObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends SjList>>() {
                    @Override
                    public Observable<? extends SjList> apply(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                    && code != 200 && code != 301) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // The handler keeps the caller's context until the stream ends,
                                // because the retry needs it to read the version code again.
                                return new MovieRepository().fetchSubjectList(context, pid, page, genre, pageIndex, pageSize);
                            }
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }

}
