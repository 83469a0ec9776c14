/*
 * Loads topic cards, paged topic lists and topic details through TopicApi. Each method reads the
 * app version code from the given context, signs the current timestamp with apiSecret, gathers
 * device identifiers and builds the request at call time. It then parses the ResponseBody into
 * SjCard, SjList or SjDetail. Parsing runs inside map, so parse exceptions surface as ordinary
 * errors and bypass the domain switch, which applies to HttpException only.
 */
package com.alnelin;

import okhttp3.ResponseBody;
import android.content.Context;
import android.os.Build;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.subject.SjCard;
import com.alnelin.movie.bean.subject.SjDetail;
import com.alnelin.movie.bean.subject.SjList;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.StoragePaths;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Topic requests (card, list, detail). Each one fails over once to ServerUrls.backupDomain when the
 * server answers with an HTTP error.
 */
public class SubjectRepository2 extends ServiceBase implements SubjectService {

    /**
     * Proxy built from the inherited retrofit. The retries never reuse it; they go through a new
     * SubjectRepository2.
     */
    private TopicApi api;

    public SubjectRepository2() {
        super(ServerUrls.apiBaseUrl);
        setCache(true);
        api = retrofit.create(TopicApi.class);
    }

    @Override
    public Observable<SjCard> fetchCard(final Context context) {
        // osVer is the platform SDK level as text, and rand holds the version code as text; for
        // example, version code 12 is sent as "12".
        String osVer = String.valueOf(Build.VERSION.SDK_INT);
        String rand = String.valueOf(AppUtils.getVersionCode(context));
        long ts = System.currentTimeMillis();
        // The sign covers only the timestamp and apiSecret, so the cid, id and paging values sent
        // by these methods are not part of it.
        String sign = SignUtil.sign(ts + StoragePaths.apiSecret);
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        String isp = DeviceUtils.getOperatorType();
        // The fifth argument is a fixed 0L. Arguments bind by position, so their order must match
        // TopicApi.fetchTopicType.
        Observable<ResponseBody> result = api.fetchTopicType("Android", osVer,
                rand, ts, 0L, sign, device, phone, simStatus, isp);

        return result.map(new Function<ResponseBody, SjCard>() {
            @Override
            public SjCard apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse, SjCard.class);
            }
        }).compose(new ObservableTransformer<SjCard, SjCard>() {
            @Override
            public Observable<SjCard> apply(Observable<SjCard> sjCardObservable) {
                return sjCardObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends SjCard>>() {
                    @Override
                    public Observable<? extends SjCard> apply(Throwable throwable) {
                        // For example, a 404 from the primary domain switches domains and retries,
                        // while a 301, or any HTTP error once both domains are equal, goes to the
                        // subscriber.
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                    && code != 200 && code != 301) {
                                // The domain is switched before the new repository is constructed,
                                // so its constructor reads ServerUrls.apiBaseUrl after the switch.
                                // The retry also takes a new timestamp and sign.
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                return new SubjectRepository2().fetchCard(context);
                            }
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }

    @Override
    public Observable<SjList> fetchList(final Context context, final int cid, final int pageIndex, final int pageSize) {
        String osVer = String.valueOf(Build.VERSION.SDK_INT);
        String rand = String.valueOf(AppUtils.getVersionCode(context));
        long ts = System.currentTimeMillis();
        String sign = SignUtil.sign(ts + StoragePaths.apiSecret);
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        String isp = DeviceUtils.getOperatorType();
        // cid, pageIndex and pageSize are all ints between sign and device, so swapping them
        // compiles but requests the wrong page.
        Observable<ResponseBody> result = api.fetchTopicList("Android", osVer, rand,
                ts, 0L, sign, cid, pageIndex, pageSize, device, phone, simStatus, isp);

        return result.map(new Function<ResponseBody, SjList>() {
            @Override
            public SjList apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse, SjList.class);
            }
        }).compose(new ObservableTransformer<SjList, SjList>() {
            @Override
            public Observable<SjList> apply(Observable<SjList> sjCardObservable) {
                return sjCardObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends SjList>>() {
                    @Override
                    public Observable<? extends SjList> apply(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                    && code != 200 && code != 301) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // The retry repeats the same cid and paging values, and its
                                // success or error is what the subscriber receives in place of the
                                // first failure.
                                return new SubjectRepository2().fetchList(context, cid, pageIndex, pageSize);
                            }
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }

    @Override
    public Observable<SjDetail> fetchDetail(final Context context, final int id) {
        String osVer = String.valueOf(Build.VERSION.SDK_INT);
        String rand = String.valueOf(AppUtils.getVersionCode(context));
        long ts = System.currentTimeMillis();
        String sign = SignUtil.sign(ts + StoragePaths.apiSecret);
        String device = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String phone = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimState2(AppContext.getInstance());
        String isp = DeviceUtils.getOperatorType();
        // The topic id goes in as an int in the seventh position, right after sign.
        Observable<ResponseBody> result = api.fetchTopicVod("Android", osVer, rand,
                ts, 0L, sign, id, device, phone, simStatus, isp);

        return result.map(new Function<ResponseBody, SjDetail>() {
            @Override
            public SjDetail apply(ResponseBody httpResponse) throws Exception {
                return ResponseParser.parseResponse(httpResponse, SjDetail.class);
            }
        }).compose(new ObservableTransformer<SjDetail, SjDetail>() {
            @Override
            public Observable<SjDetail> apply(Observable<SjDetail> sjCardObservable) {
                return sjCardObservable.onErrorResumeNext(new Function<Throwable, Observable<? extends SjDetail>>() {
                    @Override
                    public Observable<? extends SjDetail> apply(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();
                            if (!ServerUrls.baseDomain.equals(ServerUrls.backupDomain)
                                    && code != 200 && code != 301) {
                                ServerUrls.setDomain(ServerUrls.backupDomain);
                                // The handler keeps context alive until the stream ends, since the
                                // retry needs it to read the version code again.
                                return new SubjectRepository2().fetchDetail(context, id);
                            }
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        });
    }


}
