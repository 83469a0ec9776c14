/*
 * Builds the signed ad request and the fire-and-forget ad reports, and picks the Retrofit service
 * from the source value. getAd signs pid, then a millisecond timestamp, then the API secret, and
 * sends device details with them. reportShow and reportClick gather device and network details and
 * subscribe a ReportObserver, which passes only errors on. Every other ad method forwards its
 * arguments unchanged to one of these three, so a change to routing or parameters belongs in
 * getAd, reportShow or reportClick.
 */
package com.alnelin;

import android.content.Context;
import android.os.Build;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.bean.TaoBaoActivityResult;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.SignUtil;

import java.util.TimeZone;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The own ad servers (AdsInfo from 0 and 1) and the activity config. Source 1 is asked through
 * ReportApi, source 0 (and any other) through AdApi2; both send the source as appid. Show and
 * click reports are sent at once on the io scheduler and their results dropped. The screens use
 * several names for the three calls; each leads to getAd, reportShow or reportClick.
 */
public class AdService extends BaseRemote implements AdApi, ConfigService {

    private final AdApi2 adApi;
    private final ReportApi reportApi;

    /**
     * Both services come from the retrofit the base constructor has just built, so they share its
     * client and base URL; an enableLogging or setCacheEnabled call made after this constructor
     * rebuilds only the base's retrofit, not these two services.
     */
    public AdService() {
        super(ServerUrls.apiUrl);
        adApi = retrofit.create(AdApi2.class);
        reportApi = retrofit.create(ReportApi.class);
    }

    /**
     * The ads of one slot: pid goes out as id, the source as appid.
     */
    @Override
    public Observable<PhAdResult> getAd(String pid, int from) {
        Context context = AppContext.getInstance();
        // The same time string is both signed and sent, so the server can recompute the signature
        // from what it receives.
        String time = String.valueOf(System.currentTimeMillis());
        // The parts are joined with no separator, e.g. pid "12" at time "1000" signs "121000"
        // followed by the secret.
        String sign = SignUtil.sign(pid + time + StoragePaths.apiSecret);
        // The SDK level as a string, e.g. 28, not the release name.
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = AppUtils.getVersionName(context);
        // Only source 1 goes to reportApi; 0 and every other value fall through to adApi.
        if (from == 1) {
            return reportApi.fetchAds(pid, from, time, sign, "Android", osVersion, appVersion);
        }
        return adApi.fetchPhAd(pid, from, time, sign, "Android", osVersion, appVersion);
    }

    /**
     * An ad was shown.
     */
    public void reportShow(int resourceId, int planId, int zoneId, int from) {
        Context context = AppContext.getInstance();
        String operator = DeviceUtils.getOperatorType();
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = AppUtils.getVersionName(context);
        Observable<SampleResult> result = from == 1
                ? reportApi.reportVisit(resourceId, planId, zoneId, from, operator, "Android", osVersion, appVersion)
                : adApi.requestAd(resourceId, planId, zoneId, from, operator, "Android", osVersion, appVersion);
        // subscribeOn runs the request on the io scheduler, so the caller's thread does not block.
        // The Disposable is not kept, so a report cannot be cancelled once started.
        result.subscribeOn(IoScheduler.io()).subscribe(new ReportObserver());
    }

    /**
     * An ad was clicked; gp is the ad's own tracking value.
     */
    @Override
    public void reportClick(String gp, int resourceId, int from) {
        Context context = AppContext.getInstance();
        int width = DeviceUtils.getScreenWidthPx(context);
        int height = DeviceUtils.getScreenHeightPx(context);
        // getRawOffset is in milliseconds and leaves out daylight saving. Integer division
        // truncates toward zero, e.g. +5:30 (19800000 ms) sends 5 and -3:30 sends -3.
        int timeZone = TimeZone.getDefault().getRawOffset() / 3600000;
        String imei = DeviceUtils.getUniqueDeviceId(context);
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = AppUtils.getVersionName(context);
        // Any connection that is not Wi-Fi, including no connection at all, is reported as 4G.
        String network = NetworkUtils.isWifiConnected(context) ? "WIFI" : "4G";
        Observable<SampleResult> result = from == 1
                ? reportApi.reportClick(resourceId, gp, width, height, timeZone, imei, "Android", osVersion,
                        appVersion, DeviceUtils.getModel(), context.getPackageName(), network)
                : adApi.clickAd(resourceId, gp, width, height, timeZone, imei, "Android", osVersion,
                        appVersion, DeviceUtils.getModel(), context.getPackageName(), network);
        result.subscribeOn(IoScheduler.io()).subscribe(new ReportObserver());
    }

    /**
     * The activity (Taobao) config shown on the video page.
     */
    @Override
    public Observable<TaoBaoActivityResult> getTaobaoConfig() {
        // Always goes through reportApi, whatever the ad source.
        return reportApi.fetchConfigUrl();
    }

    /**
     * From here down, each method is another name for getAd, reportShow or reportClick and adds
     * nothing of its own.
     */
    public Observable<PhAdResult> fetchAd(String pid, int from) {
        return getAd(pid, from);
    }

    public Observable<PhAdResult> fetchAdInfo(String pid, int from) {
        return getAd(pid, from);
    }

    public Observable<PhAdResult> getAdByPid(String pid, int from) {
        return getAd(pid, from);
    }

    @Override
    public Observable<PhAdResult> getAdInfo(String pid, int from) {
        return getAd(pid, from);
    }

    /**
     * AdApi's name for getAd. It is overloaded with the report-show loadAd below, which differs
     * only in its parameters.
     */
    @Override
    public Observable<PhAdResult> loadAd(String pid, int from) {
        return getAd(pid, from);
    }

    public Observable<PhAdResult> loadAds(String pid, int from) {
        return getAd(pid, from);
    }

    /**
     * AdApi and ConfigService both declare this loadAd, so this one method implements both.
     * Despite the name, it reports a shown ad rather than loading one.
     */
    @Override
    public void loadAd(int resourceId, int planId, int zoneId, int from) {
        reportShow(resourceId, planId, zoneId, from);
    }

    public void reportAd(int resourceId, int planId, int zoneId, int from) {
        reportShow(resourceId, planId, zoneId, from);
    }

    @Override
    public void reportExposure(int resourceId, int planId, int zoneId, int from) {
        reportShow(resourceId, planId, zoneId, from);
    }

    public void reportImpression(int resourceId, int planId, int zoneId, int from) {
        reportShow(resourceId, planId, zoneId, from);
    }

    @Override
    public void reportAdClick(String gp, int resourceId, int from) {
        reportClick(gp, resourceId, from);
    }

    /**
     * Any SampleResult, failure codes included, is ignored. Only errors delivered to onError, such
     * as network or conversion failures, go on to ErrorReporter.
     */
    private static class ReportObserver implements Observer<SampleResult> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(SampleResult result) {
        }

        @Override
        public void onError(Throwable e) {
            ErrorReporter.report(e);
        }

        @Override
        public void onComplete() {
        }
    }
}
