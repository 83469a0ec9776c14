/*
 * Fetches rank cards and rank video lists through a Retrofit TopApi built on
 * ServerUrls.apiBaseUrl. Each call signs the current time plus RandomUtil's key and sends it with
 * app, OS and device fields. The raw response is parsed into the result class. When an HTTP error
 * arrives while the primary domain is still in use, the static ServerUrls domain is switched to
 * the backup and a new repository repeats the call. That switched domain is state shared with
 * SubjectRepository.
 */
package com.alnelin;

import android.os.Build;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.RankCardResult;
import com.alnelin.movie.bean.RankVideosResult;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.RandomUtil;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;

import io.reactivex.Observable;
import retrofit2.HttpException;

public class RankRepository extends BaseRemote implements RankContract{
    private TopApi api;

    public RankRepository() {
        // The base URL is read once here, so an instance keeps the domain it was built with; a
        // domain switch only takes effect through a new instance.
        super(ServerUrls.apiBaseUrl);
        enableLogging(true);
        api = retrofit.create(TopApi.class);
    }

    @Override
    public Observable<RankCardResult> fetchRankCard(int ts) {
        // The same time value goes into the request and into the signed string, so both must come
        // from this one variable.
        long time = System.currentTimeMillis();
        String str = time + RandomUtil.getQyKey();
        String sign = SignUtil.sign(str);
        String version = AppUtils.getVersionName(AppContext.getInstance());
        String imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());

        String deviceName = DeviceUtils.getModel();
        int sims = DeviceUtils.getSimState2(AppContext.getInstance());
        String opType = DeviceUtils.getOperatorType();
        // Arguments are matched by position to TopApi.getTopHead, so their order must follow that
        // method's parameter list.
        Observable<RankCardResult> result = api.getTopHead("Android", String.valueOf(Build.VERSION.SDK_INT),
                version, time, opType, sign, ts,
                imei, deviceName, sims)
                .map(cardResp -> ResponseParser.parseResponse(cardResp, RankCardResult.class))
                .compose(cardResult -> cardResult
                        .onErrorResumeNext(throwable -> {
                            // only an HTTP error from the primary domain switches to the backup domain
                            boolean shouldRetry = false;
                            if (throwable instanceof HttpException) {
                                HttpException exception = (HttpException) throwable;
                                int code = exception.code();
                                // A retry needs two things: the current domain differs from the
                                // backup, and the code is neither 200 nor 301. A 404 on the
                                // primary switches once. A second 404, now on the backup, is
                                // passed on. Errors that are not HttpException, such as IO or
                                // parse failures, are never retried.
                                if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)&&code!=200&&code!=301){
                                    shouldRetry = true;
                                }
                            }
                            if (shouldRetry) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // A new instance is needed because this one's Retrofit still
                                // points at the old domain.
                                RankRepository repo = new RankRepository();
                                // The repeated call builds a fresh timestamp and signature; ts is
                                // reused unchanged.
                                return repo.fetchRankCard(ts);
                            } else {
                                return Observable.error(throwable);
                            }
                        })
                );
        return result;
    }

    @Override
    public Observable<RankVideosResult> fetchRankVideos(int id, int typeId, int ts) {
        long time = System.currentTimeMillis();
        // The empty string forces string joining. Without it, time and id would be added as
        // numbers, so time 1000 and id 7 would sign "1007…" rather than "10007…".
        String str = time + "" + id + RandomUtil.getQyKey();
        String sign = SignUtil.sign(str);
        String version = AppUtils.getVersionName(AppContext.getInstance());
        String imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());

        String deviceName = DeviceUtils.getModel();
        int sims = DeviceUtils.getSimState2(AppContext.getInstance());
        String opType = DeviceUtils.getOperatorType();

        // The fixed value 15 is sent on every call, just after id.
        Observable<RankVideosResult> result = api.getTopList("Android", String.valueOf(Build.VERSION.SDK_INT),
                version, time, sign, id, 15, typeId,
                ts, imei, deviceName, sims, opType
        )
                .map(reqResp -> ResponseParser.parseResponse(reqResp, RankVideosResult.class))
                .compose(resultStream -> resultStream
                        .onErrorResumeNext(throwable -> {
                            boolean shouldRetry = false;
                            if (throwable instanceof HttpException) {
                                HttpException exception = (HttpException) throwable;
                                int code = exception.code();
                                // Same rule as fetchRankCard: only one switch to the backup domain
                                // is possible, because once baseDomain equals backupDomain the
                                // check fails.
                                if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)&&code!=200&&code!=301){
                                    shouldRetry = true;
                                }
                            }
                            if (shouldRetry) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                RankRepository repo = new RankRepository();
                                // Repeats with the same id, typeId and ts on a repository built
                                // for the backup domain.
                                return repo.fetchRankVideos(id, typeId, ts);
                            } else {
                                return Observable.error(throwable);
                            }
                        }));
        return result;
    }

}
