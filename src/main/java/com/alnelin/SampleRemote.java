/*
 * Sends signed requests for sample data through a Retrofit SampleService bound to
 * ServerUrls.countUrl. The constructor caches device and app values once. Each method takes the
 * current time, builds a sign with Md5Util.encode over the cached values and the time, and returns
 * the service's Observable with no domain fallback.
 */
package com.alnelin;

import com.qq.e.comm.util.Md5Util;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;

import io.reactivex.Observable;

public class SampleRemote extends BaseRemote implements SampleApi {

    SampleService sampleService;

    String deviceId;
    String appVersionCode;
    String channel;
    String imei;
    public SampleRemote(){
        super(ServerUrls.countUrl);
        this.sampleService = retrofit.create(SampleService.class);

        // deviceId is filled from AppUtils.getChannel, while channel is the constant "1"; both are
        // sent as separate parameters.
        this.deviceId = AppUtils.getChannel(AppContext.getInstance());
        // Read once, so an instance keeps the version name it saw when it was built.
        this.appVersionCode = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        this.channel = "1";
        this.imei = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
    }

    @Override
    public Observable<SampleResult> getSampleByPair(String before, String after) {
        //签名参数位
        long time = System.currentTimeMillis();
        // The sign joins imei, app version and time with "A" between them: imei "d1", version
        // "2.0" and time 1700 give "d1A2.0A1700". The same time value is also sent as a parameter.
        String sign = Md5Util.encode(imei + "A" + appVersionCode + "A" + time);
        // The 0 after time is a fixed value, and before and after are sent unsigned.
        return sampleService.getSampleByPair(deviceId, appVersionCode, channel, imei, time, 0, sign, before, after);
    }

    @Override
    public Observable<SampleResult> getSampleByName(String name) {
        //签名参数位
        long time = System.currentTimeMillis();
        String sign = Md5Util.encode(imei + "A" + appVersionCode + "A" + time);
        return sampleService.getSampleByName(deviceId, appVersionCode, channel, imei, time, name, sign);
    }

    @Override
    public Observable<SampleResult> getSampleById(int id) {
        //签名参数位
        long time = System.currentTimeMillis();
        String sign = Md5Util.encode(imei + "A" + appVersionCode + "A" + time);
        return sampleService.getSampleById(deviceId, appVersionCode, channel, imei, time, id, sign);
    }

    @Override
    public Observable<SampleResult> getSampleDetail(int id, String source, String reportMode, int currentPage) {
        //签名参数位
        long time = System.currentTimeMillis();
        String sign = Md5Util.encode(imei + "A" + appVersionCode + "A" + time);

        // The sign is built the same way; source, reportMode and currentPage are not part of it.
        return sampleService.getSampleDetail(deviceId, appVersionCode, channel, imei, time, id, source, reportMode, currentPage, sign);
    }

    @Override
    public Observable<SampleResult> getSampleSummary(int id) {
        //签名参数位
        long time = System.currentTimeMillis();
        String sign = Md5Util.encode(imei + "A" + appVersionCode + "A" + time);

        return sampleService.getSampleSummary(deviceId, appVersionCode, channel, imei, time, id, sign);
    }

    @Override
    public Observable<SampleResult> getSampleReport(String tableName, String fieldName, String recordId, String recordHit, long totalCount, String hitDetail) {
        //签名参数位
        long time = System.currentTimeMillis();
        String sign = Md5Util.encode(imei + "A" + appVersionCode + "A" + time);

        return sampleService.getSampleReport(deviceId, appVersionCode, channel, imei, time, tableName, fieldName, recordId, recordHit, totalCount, hitDetail, sign);
    }

    @Override
    public Observable<SampleResult> getSampleRecommend(String global) {
        //签名参数位
        long time = System.currentTimeMillis();
        // Here global takes the place of the app version in the sign, giving "d1AxA1700" for
        // global "x", yet appVersionCode is still sent.
        String sign = Md5Util.encode(imei + "A" + global + "A" + time);

        return sampleService.getSampleRecommend(deviceId, global, appVersionCode, channel, imei, time, sign);
    }
}
