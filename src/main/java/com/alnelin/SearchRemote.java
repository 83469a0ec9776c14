/*
 * Requests default search results, keyword results and keyword suggestions through a Retrofit
 * SerApi bound to ServerUrls.apiUrl, with caching switched on. Each call gathers OS, SDK level,
 * version code, time, device id, model, SIM state and operator type, signs the time with a key
 * from RandomUtil, and receives a raw ResponseBody. ResponseParser turns that body into SResult or
 * SKeys. The parsed Observable then gets the same backup-domain fallback as the other remotes,
 * which repeats the whole method from a new SearchRemote.
 */
package com.alnelin;

import android.content.Context;
import android.os.Build;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.search.SKeys;
import com.alnelin.movie.bean.search.SResult;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.RandomUtil;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;

import java.net.HttpURLConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 搜索
 */
public class SearchRemote extends BaseRemote implements SearchApi {
    
    /**
     * Bound when the instance is built. A change of domain is followed only by building a new
     * SearchRemote, as the fallbacks below do.
     */
    private final SerApi searchService;

    public SearchRemote() {
        super(ServerUrls.apiUrl);
        setCacheEnabled(true); // 启用缓存
        this.searchService = retrofit.create(SerApi.class);
    }

    @Override
    public Observable<SResult> getSearchResult(final Context context) {
        final String os = "Android";
        final String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        // The version code comes from the context passed in, while the device id and SIM state are
        // read through AppContext.
        final String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        final long time = System.currentTimeMillis();

        // Unlike the other remotes, the sign covers the time followed by RandomUtil.getQyKey(),
        // with no fixed suffix. The random part is not passed to the service.
        final String sign = SignUtil.sign(time + RandomUtil.getQyKey());
        // Device values are read on every call instead of being cached, unlike in SampleRemote.
        final String imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        final String model = DeviceUtils.getModel();
        final int simState = DeviceUtils.getSimState2(AppContext.getInstance());
        final String currentOperator = DeviceUtils.getOperatorType();

        // The argument order differs between getSerDefault, getSerList and getSerSuggest, so each
        // call must follow its own method's parameter list.
        return searchService.getSerDefault(os, osVersion, appVersion, time, 0L, currentOperator, sign, imei, model, simState)
                .map(new Function<ResponseBody, SResult>() {
                    @Override
                    public SResult apply(ResponseBody responseBody) {
                        // Parsing happens before the fallback is attached, so any error thrown
                        // here is not an HttpException and reaches the subscriber without a domain
                        // switch. The cast throws ClassCastException if the parsed object is not
                        // an SResult.
                        return (SResult) ResponseParser.parseResponse(responseBody, SResult.class);
                    }
                }).compose(new ObservableTransformer<SResult, SResult>() {
                    @Override
                    public ObservableSource<SResult> apply(Observable<SResult> upstream) {
                        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SResult>>() {
                            @Override
                            public ObservableSource<? extends SResult> apply(Throwable throwable) {

                                if (throwable instanceof HttpException) {
                                    int httpCode = ((HttpException) throwable).code();
                                    // Retries only when not already on backupDomain and the code
                                    // is neither 200 nor 301, for example a 502 on the main
                                    // domain.
                                    if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) && httpCode != HttpURLConnection.HTTP_OK && httpCode != HttpURLConnection.HTTP_MOVED_PERM) {
                                        ServerUrls.setDomain(ServerUrls.backupDomain);
                                        // The retry repeats the request, the parsing and this
                                        // fallback, with a fresh time and sign.
                                        return new SearchRemote().getSearchResult(context);
                                    }
                                }
                                // IO failures that carry no HTTP response also end up here,
                                // unchanged.
                                return Observable.error(throwable);
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<SResult> searchResultByKeyword(final Context context, final String keyword) {
        final String os = "Android";
        final String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        final String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        final long time = System.currentTimeMillis();

        // Same sign scheme as getSearchResult; the keyword is sent but not signed.
        final String sign = SignUtil.sign(time + RandomUtil.getQyKey());
        
        // 上报 视频搜索关键词
        StatsReporter.getInstance().reportKeyword(keyword);

        // This report, like the keyword report above it, is sent when the method is called rather
        // than on subscribe. It is sent again each time a fallback retry calls this method.
        StatisticsReporter.getInstance().reportSearchShow(keyword);

        final String imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        final String model = DeviceUtils.getModel();
        final int simState = DeviceUtils.getSimState2(AppContext.getInstance());
        final String currentOperator = DeviceUtils.getOperatorType();

        // In this call simState, imei and model come right after time and before the 0L, and the
        // keyword comes last.
        return searchService.getSerList(os, osVersion, appVersion, time, simState, imei, model, 0L, currentOperator, sign, keyword)
                .map(new Function<ResponseBody, SResult>() {
                    @Override
                    public SResult apply(ResponseBody responseBody) {
                        return (SResult) ResponseParser.parseResponse(responseBody, SResult.class);
                    }
                }).compose(new ObservableTransformer<SResult, SResult>() {
                    @Override
                    public ObservableSource<SResult> apply(Observable<SResult> upstream) {
                        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SResult>>() {
                            @Override
                            public ObservableSource<? extends SResult> apply(Throwable throwable) {

                                if (throwable instanceof HttpException) {
                                    int httpCode = ((HttpException) throwable).code();
                                    if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) && httpCode != HttpURLConnection.HTTP_OK && httpCode != HttpURLConnection.HTTP_MOVED_PERM) {
                                        ServerUrls.setDomain(ServerUrls.backupDomain);
                                        // Retries with the same context and keyword.
                                        return new SearchRemote().searchResultByKeyword(context, keyword);
                                    }
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<SKeys> getSearchKeys(final Context context, final String keyword) {
        final String os = "Android";
        final String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        final String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        final long time = System.currentTimeMillis();

        // Suggestions use the same sign scheme, and the keyword is not part of it.
        final String sign = SignUtil.sign(time + RandomUtil.getQyKey());
        final String imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        final String model = DeviceUtils.getModel();
        final int simState = DeviceUtils.getSimState2(AppContext.getInstance());
        final String currentOperator = DeviceUtils.getOperatorType();

        // In this call's parameter list the keyword sits between sign and imei.
        return searchService.getSerSuggest(os, osVersion, appVersion, time, 0L, currentOperator, sign, keyword, imei, model, simState)
                .map(new Function<ResponseBody, SKeys>() {
                    @Override
                    public SKeys apply(ResponseBody responseBody) {
                        // Suggestions are parsed into SKeys rather than SResult, and here too a
                        // parsing error bypasses the domain fallback.
                        return (SKeys) ResponseParser.parseResponse(responseBody, SKeys.class);
                    }
                }).compose(new ObservableTransformer<SKeys, SKeys>() {
                    @Override
                    public ObservableSource<SKeys> apply(Observable<SKeys> upstream) {
                        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SKeys>>() {
                            @Override
                            public ObservableSource<? extends SKeys> apply(Throwable throwable) {

                                if (throwable instanceof HttpException) {
                                    int httpCode = ((HttpException) throwable).code();
                                    if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) && httpCode != HttpURLConnection.HTTP_OK && httpCode != HttpURLConnection.HTTP_MOVED_PERM) {
                                        ServerUrls.setDomain(ServerUrls.backupDomain);
                                        // Retries with the same context and keyword once the
                                        // domain has been switched.
                                        return new SearchRemote().getSearchKeys(context, keyword);
                                    }
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                });
    }
}
