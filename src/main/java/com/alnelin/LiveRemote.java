/*
 * Fetches the live listing and the data for a single live video through a Retrofit LiveService
 * bound to ServerUrls.liveUrl. Both calls send the os as lowercase "android", the SDK level, the
 * version code from AppUtils, a millisecond time, a fixed 0L and a SignUtil.sign signature. On an
 * HTTP error other than 200 or 301, while baseDomain differs from backupDomain, the returned
 * Observable switches to the backup domain. It then repeats the request from a new LiveRemote with
 * a fresh time and sign.
 */
package com.alnelin;

import android.content.Context;
import android.os.Build;

import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.live.LiveResult;
import com.alnelin.movie.bean.live.LiveVideo;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.SignUtil;

import java.net.HttpURLConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

public class LiveRemote extends BaseRemote implements LiveApi {

    LiveService liveService;

    public LiveRemote(){
        super(ServerUrls.liveUrl);
        this.liveService = retrofit.create(LiveService.class);
    }

    @Override
    public Observable<LiveResult> getLive(final Context context) {
        // This is lowercase, while HomeInfoRemote and SearchRemote send "Android"; the value goes
        // to the service unchanged.
        final String os = "android";
        final String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        final String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        final long time = System.currentTimeMillis();

        // The sign covers only the time and a fixed suffix, so the 0L sent beside it is not
        // signed.
        final String sign = SignUtil.sign(time + "SIGN_SALT_PLACEHOLDER");
        return liveService.getLive(os, osVersion, appVersion, time, 0L, sign)
                .compose(new ObservableTransformer<LiveResult, LiveResult>() {
                    @Override
                    public ObservableSource<LiveResult> apply(Observable<LiveResult> upstream) {
                        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends LiveResult>>() {
                            @Override
                            public ObservableSource<? extends LiveResult> apply(Throwable throwable) {
                                if (throwable instanceof HttpException) {
                                    int httpCode = ((HttpException) throwable).code();
                                    // When baseDomain already equals backupDomain, no switch
                                    // happens and the error goes to the subscriber.
                                    if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) && httpCode != HttpURLConnection.HTTP_OK && httpCode != HttpURLConnection.HTTP_MOVED_PERM) {
                                        ServerUrls.setDomain(ServerUrls.backupDomain);
                                        // A new LiveRemote is built so the retried request is made
                                        // after setDomain. The same context supplies the version
                                        // code again.
                                        return new LiveRemote().getLive(context);
                                    }

                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<LiveVideo> getLiveVideo(final Context context, final String vid) {

        final String os = "android";
        final String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        final String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        final long time = System.currentTimeMillis();

        // The sign input puts vid first, then the time, then the fixed suffix: vid "v9" and time
        // 1700 give "v91700" followed by the suffix.
        final String sign = SignUtil.sign(vid + time + "SIGN_SALT_PLACEHOLDER");

        // The operator type is sent with the request but is not part of the sign.
        final String currentOperator = DeviceUtils.getOperatorType();
        return liveService.getLiveVideo(os, osVersion, appVersion, time, 0L, vid, currentOperator, sign)
                .compose(new ObservableTransformer<LiveVideo, LiveVideo>() {
                    @Override
                    public ObservableSource<LiveVideo> apply(Observable<LiveVideo> upstream) {
                        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends LiveVideo>>() {
                            @Override
                            public ObservableSource<? extends LiveVideo> apply(Throwable throwable) {
                                if (throwable instanceof HttpException) {
                                    int httpCode = ((HttpException) throwable).code();
                                    if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain) && httpCode != HttpURLConnection.HTTP_OK && httpCode != HttpURLConnection.HTTP_MOVED_PERM) {
                                        ServerUrls.setDomain(ServerUrls.backupDomain);
                                        // Retries with the same context and vid after the domain
                                        // switch.
                                        return new LiveRemote().getLiveVideo(context, vid);
                                    }
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                });
    }
}
