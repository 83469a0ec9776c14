/*
 * Builds signed requests for home listing and image-set data through a Retrofit HomeInfoService
 * bound to ServerUrls.newsUrl. Each call takes the current time, signs it with SignUtil.sign, logs
 * the parameters and returns the service's Observable. Both methods wrap that Observable with the
 * same fallback. An HTTP error while baseDomain differs from backupDomain switches the shared
 * ServerUrls domain to the backup one and repeats the request from a new HomeInfoRemote. Any other
 * error reaches the subscriber unchanged.
 */
package com.alnelin;

import android.os.Build;
import android.util.Log;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.HomeInfo;
import com.alnelin.movie.bean.ImgSetResult;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.SignUtil;

import java.net.HttpURLConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Okhttp + Retrofit实现的remote
 */

public class HomeInfoRemote extends BaseRemote implements HomeApi {

    /**
     * Created from BaseRemote's retrofit when the instance is built. A domain switch is followed
     * only by building a new HomeInfoRemote, which is what the fallbacks below do.
     */
    HomeInfoService homeInfoService;

    public HomeInfoRemote() {
        super(ServerUrls.newsUrl);
        this.homeInfoService = retrofit.create(HomeInfoService.class);
    }

    @Override
    public Observable<HomeInfo> getHomeInfo(final int catid, final String deviceId, final String versionCode, final int size, final int mode, final int p1, final int p2) {
        final long time = System.currentTimeMillis();
        // The sign input joins catid, the time in milliseconds and a fixed suffix as text, so
        // catid 5 and time 1700 give "51700" followed by the suffix. The same time value is sent
        // as a parameter, so both must come from this one reading.
        final String sign = SignUtil.sign(catid + String.valueOf(time) + "SIGN_SALT_PLACEHOLDER");
        Log.e(getClass().getName(), String.format(" **** catId -> %s, deviceId -> %s, os -> %s, osVersion -> %s, appVersion -> %s, time -> %s, sign -> %s, size -> %s, mode -> %s, newsId -> %s", catid, deviceId, "Android", String.valueOf(Build.VERSION.SDK_INT), versionCode, time, sign, size, mode, p1));
        return homeInfoService.getHomeInfo(catid, deviceId, "Android", String.valueOf(Build.VERSION.SDK_INT), versionCode, time, sign, size, mode, p1,p2)
                .compose(new ObservableTransformer<HomeInfo, HomeInfo>() {
                    @Override
                    public ObservableSource<HomeInfo> apply(Observable<HomeInfo> upstream) {
                        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends HomeInfo>>() {
                            @Override
                            public ObservableSource<? extends HomeInfo> apply(Throwable e) {
                                if (e instanceof HttpException) {
                                    int httpCode = ((HttpException) e).code();
                                    // Switches only when baseDomain differs from backupDomain and
                                    // the code is neither 200 nor 301. For example, a 503 on the
                                    // main domain triggers a retry, while a 301, or any error once
                                    // on the backup domain, is passed on.
                                    if(!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) && httpCode != HttpURLConnection.HTTP_OK && httpCode != HttpURLConnection.HTTP_MOVED_PERM){
                                        ServerUrls.setDomain(ServerUrls.backupDomain);
                                        // The retry runs getHomeInfo again on a fresh instance
                                        // with the same arguments, so it gets a new time and a new
                                        // sign.
                                        return new HomeInfoRemote().getHomeInfo(catid, deviceId, versionCode, size, mode, p1,p2);
                                    }
                                }
                                // Non-HTTP failures, such as IO errors, also end up here
                                // unchanged.
                                return Observable.error(e);
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<ImgSetResult> getImageSet(final int catId, final int id) {
        long time = System.currentTimeMillis();
        // Signs catId, id and time joined as text, followed by the fixed suffix; catId 3 and id 12
        // give "312" and then the time.
        String sign = SignUtil.sign(String.valueOf(catId) + String.valueOf(id) + String.valueOf(time) + "SIGN_SALT_PLACEHOLDER");

        // Unlike getHomeInfo, which takes the version as an argument, this reads the app version
        // from AppUtils.getVersionName.
        String appVersion = AppUtils.getVersionName(AppContext.getInstance());
        Log.e(getClass().getName(), String.format(" ******* os -> %s, osVersion -> %s, appVersion -> %s, time -> %s, sign -> %s, catId -> %s, id -> %s. ", "Android", String.valueOf(Build.VERSION.SDK_INT), appVersion, time, sign, catId, id));
        return homeInfoService.getImageSet("Android", String.valueOf(Build.VERSION.SDK_INT), appVersion, time, sign, catId, id)
                .compose(new ObservableTransformer<ImgSetResult, ImgSetResult>() {
                    @Override
                    public ObservableSource<ImgSetResult> apply(Observable<ImgSetResult> upstream) {
                        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ImgSetResult>>() {
                            @Override
                            public ObservableSource<? extends ImgSetResult> apply(Throwable throwable) {

                                if (throwable instanceof HttpException) {
                                    int httpCode = ((HttpException) throwable).code();
                                    if(!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) && httpCode != HttpURLConnection.HTTP_OK && httpCode != HttpURLConnection.HTTP_MOVED_PERM){
                                        ServerUrls.setDomain(ServerUrls.backupDomain);
                                        // Same fallback as getHomeInfo: a fresh call with the same
                                        // catId and id, signed anew.
                                        return new HomeInfoRemote().getImageSet(catId, id);
                                    }
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                });
    }
}
