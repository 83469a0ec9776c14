/*
 * Fetches subject cards, subject lists and subject details through a Retrofit SubjectService2 on
 * ServerUrls.apiBaseUrl. Each method builds the same common fields: platform, SDK level, a version
 * code read from the given Context, the time, a signature of time plus RandomUtil's key, and
 * device fields. It then calls its endpoint and parses the JSON into SjCard, SjList or SjDetail.
 * On an HTTP error while the primary domain is in use, the static ServerUrls domain is switched to
 * the backup and the call is repeated on a new repository. That domain state is shared with
 * RankRepository.
 */
package com.alnelin;

import android.content.Context;
import android.os.Build;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.subject.SjCard;
import com.alnelin.movie.bean.subject.SjDetail;
import com.alnelin.movie.bean.subject.SjList;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.RandomUtil;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;

import io.reactivex.Observable;
import retrofit2.HttpException;

public class SubjectRepository extends BaseRemote implements SubjectContract {

    /**
     * Bound to the base URL read in the constructor; a later domain change does not reach this
     * instance.
     */
    private SubjectService2 api;

    public SubjectRepository() {
        // apiBaseUrl is read at construction, which is why the fallback builds a new repository,
        // not reusing this one.
        super(ServerUrls.apiBaseUrl);
        enableLogging(true);
        api = retrofit.create(SubjectService2.class);
    }

    @Override
    public Observable<SjCard> fetchSubjectCard(Context context) {
        // 共有參數處理 =================================
        // apptype
        String apptype = "Android";

        // osversion
        String osversion = String.valueOf(Build.VERSION.SDK_INT);

        //版本號
        String version = String.valueOf(AppUtils.getVersionCode(context));

        // timestamp
        long time = System.currentTimeMillis();

        // 隨機數
        String str = time + RandomUtil.getQyKey();

        // sign
        String sign = SignUtil.sign(str);

        //imei
        String imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());

        //手机型号
        String deviceName = DeviceUtils.getModel();

        //sims
        int sims = DeviceUtils.getSimState2(AppContext.getInstance());

        //optype
        String opType = DeviceUtils.getOperatorType();


        // Arguments are positional: a fixed 0 follows the time, then the signature. The version
        // sent is AppUtils.getVersionCode of the passed context, unlike RankRepository, which
        // sends the version name.
        Observable<SjCard> result = api.getSubjectCard(apptype, osversion, version,
                time, 0, sign, imei, deviceName, sims, opType)
                .map(jsonObject -> ResponseParser.parseResponse(jsonObject, SjCard.class))
                .compose(card -> card
                        .onErrorResumeNext(throwable -> {
                            // only an HTTP error from the primary domain switches to the backup domain
                            boolean shouldRetry = false;
                            if (throwable instanceof HttpException) {
                                HttpException exception = (HttpException) throwable;
                                int code = exception.code();
                                // Codes 200 and 301 are excluded from switching, as are all errors
                                // once baseDomain already equals backupDomain; a 500 from the
                                // primary switches, and a 500 from the backup is passed on.
                                if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)&&code!=200&&code!=301){
                                    shouldRetry = true;
                                }
                            }
                            if (shouldRetry) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // ServerUrls.baseDomain stays on backupDomain after this, so later
                                // errors in every method here are passed on without switching. The
                                // new instance reads apiBaseUrl again when built.
                                SubjectRepository repo = new SubjectRepository();
                                // The same context is captured and reused, so the retry recomputes
                                // version, time and signature.
                                return repo.fetchSubjectCard(context);
                            } else {
                                return Observable.error(throwable);
                            }
                        })
                );

        return result;
    }

    @Override
    public Observable<SjList> fetchSubjectList(Context context, int subId, int pageIdx, int pageCnt) {
// 共有參數處理 =================================
        // apptype
        String apptype = "Android";

        // osversion
        String osversion = String.valueOf(Build.VERSION.SDK_INT);

        //版本號
        String version = String.valueOf(AppUtils.getVersionCode(context));

        // timestamp
        long time = System.currentTimeMillis();

        // 隨機數
        String str = time + RandomUtil.getQyKey();

        // sign
        String sign = SignUtil.sign(str);

        //imei
        String imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());

        //手机型号
        String deviceName = DeviceUtils.getModel();

        //sims
        int sims = DeviceUtils.getSimState2(AppContext.getInstance());

        //optype
        String opType = DeviceUtils.getOperatorType();


        // subId, pageIdx and pageCnt sit between the signature and the device fields, and their
        // order must match getSubjectList.
        Observable<SjList> result = api.getSubjectList(apptype, osversion, version,
                time, 0, sign, subId, pageIdx, pageCnt, imei, deviceName, sims, opType)
                .map(jsonObject -> ResponseParser.parseResponse(jsonObject, SjList.class))
                .compose(card -> card
                        .onErrorResumeNext(throwable -> {
                            boolean shouldRetry = false;
                            if (throwable instanceof HttpException) {
                                HttpException exception = (HttpException) throwable;
                                int code = exception.code();
                                // Same switching rule as fetchSubjectCard.
                                if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)&&code!=200&&code!=301){
                                    shouldRetry = true;
                                }
                            }
                            if (shouldRetry) {
                                // Changes the domain for every repository that reads ServerUrls
                                // afterwards, not only for this call.
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                SubjectRepository repo = new SubjectRepository();
                                // The retry asks for the same subject and page, so the caller
                                // receives one page from whichever domain answered.
                                return repo.fetchSubjectList(context, subId, pageIdx, pageCnt);
                            } else {
                                return Observable.error(throwable);
                            }
                        })
                );
        return result;
    }

    @Override
    public Observable<SjDetail> fetchSubjectDetail(Context context, int subjectId ) {
        // 共有參數處理 =================================
        // apptype
        String apptype = "Android";

        // osversion
        String osversion = String.valueOf(Build.VERSION.SDK_INT);

        //版本號
        String version = String.valueOf(AppUtils.getVersionCode(context));

        // timestamp
        long time = System.currentTimeMillis();

        // 隨機數
        String str = time + RandomUtil.getQyKey();

        // sign
        String sign = SignUtil.sign(str);

        //imei
        String imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());

        //手机型号
        String deviceName = DeviceUtils.getModel();

        //sims
        int sims = DeviceUtils.getSimState2(AppContext.getInstance());

        //optype
        String opType = DeviceUtils.getOperatorType();


        // subjectId is the only call-specific argument, placed right after the signature.
        Observable<SjDetail> result = api.getSubjectDetail(apptype, osversion, version,
                time, 0, sign, subjectId, imei, deviceName, sims, opType)
                .map(jsonObject -> ResponseParser.parseResponse(jsonObject, SjDetail.class))
                .compose(card -> card
                        .onErrorResumeNext(throwable -> {
                            boolean shouldRetry = false;
                            if (throwable instanceof HttpException) {
                                HttpException exception = (HttpException) throwable;
                                int code = exception.code();
                                // Same switching rule as the other two methods here.
                                if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)&&code!=200&&code!=301){
                                    shouldRetry = true;
                                }
                            }
                            if (shouldRetry) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                SubjectRepository repo = new SubjectRepository();
                                // The retry builds a fresh signature and timestamp; subjectId is
                                // passed through unchanged.
                                return repo.fetchSubjectDetail(context, subjectId);
                            } else {
                                return Observable.error(throwable);
                            }
                        })
                );
        return result;
    }
}
