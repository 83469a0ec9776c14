/*
 * Builds requests to ActionApi on ServerUrls.countUrlBackup. The constructor caches the channel,
 * version string, app type, device id and operator type for reuse. Each fetch signs an MD5 of
 * device id, version and current time joined by "A", then returns the Retrofit observable as is,
 * with no parsing or fallback. The methods share five endpoints, and a mode number tells paired
 * methods apart: postCnxh and postSearch use 1 or 2. For postPlay, fetchDetailed fixes the first
 * play value at 0 while fetchRange passes its own.
 */
package com.alnelin;

import com.qq.e.comm.util.Md5Util;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;

import io.reactivex.Observable;

public class SampleRepository  extends BaseRemote implements SampleContract{
    ActionApi api;
    String channel ;
    String versionCode;
    String appType ;
    String deviceId;
    String deviceInfo ;
    public SampleRepository() {
        // The base URL is fixed when the instance is built; no domain switching happens here.
        super(ServerUrls.countUrlBackup);
        api = retrofit.create(ActionApi.class);
        channel = AppUtils.getChannel(AppContext.getInstance());
        // Holds the result of getVersionName; the same string is both sent and signed.
        versionCode = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        appType = "1";
        deviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        // Every method except fetchSample sends this cached operator type; fetchSample reads it
        // again on each call.
        deviceInfo = DeviceUtils.getOperatorType();
    }

    @Override
    public Observable<SampleResult> fetchSample(int page) {

        long currentTime = System.currentTimeMillis();
        // With device id "d1", version "2.0" and time 1000, the signed text is "d1A2.0A1000"; the
        // time passed to postCnxh must be that same value.
        String sign = Md5Util.encode(deviceId + "A" + versionCode + "A" + currentTime);
        // Mode 1 sends page in the slot after the mode, with a null keyword and 0 in the slot that
        // fetchByKeyword fills with its page.
        Observable<SampleResult> sampleStream = api.postCnxh(channel, versionCode, appType, deviceId, currentTime, 1, page, sign, null, 0,DeviceUtils.getOperatorType());
        return sampleStream;
    }

    @Override
    public Observable<SampleResult> fetchByKeyword(String keyword, int page, int pageCnt) {
        long currentTime = System.currentTimeMillis();
        String sign = Md5Util.encode(deviceId + "A" + versionCode + "A" + currentTime);
        // Mode 2 puts pageCnt where fetchSample puts page, adds the keyword, and moves page to the
        // later slot.
        Observable<SampleResult> sampleStream = api.postCnxh(channel, versionCode, appType, deviceId, currentTime, 2, pageCnt, sign, keyword, page,deviceInfo);
        return sampleStream;
    }

    @Override
    public Observable<SampleResult> fetchPage(String source, int pg_num) {
        long currentTime = System.currentTimeMillis();
        String sign = Md5Util.encode(deviceId + "A" + versionCode + "A" + currentTime);
        // Mode 1 leaves types, years and district null.
        Observable<SampleResult> sampleStream = api.postSearch(channel, versionCode, appType, deviceId, currentTime, source, sign, 1, pg_num,null,null,null,deviceInfo);
        return sampleStream;
    }

    @Override
    public Observable<SampleResult> fetchFiltered(String source, String district, String years, String types, int pg_num) {
        long currentTime = System.currentTimeMillis();
        String sign = Md5Util.encode(deviceId + "A" + versionCode + "A" + currentTime);
        // postSearch takes types, years, district in that order, the reverse of this method's
        // district, years, types parameters.
        Observable<SampleResult> sampleStream = api.postSearch(channel, versionCode, appType, deviceId, currentTime, source, sign, 2, pg_num,types,years,district,deviceInfo);
        return sampleStream;
    }

    @Override
    public Observable<SampleResult> fetchDetailed(int type_num, String source, String actor, String years, String types, String vod_link, String district, int continuity, int utype) {
        long currentTime = System.currentTimeMillis();
        String sign = Md5Util.encode(deviceId + "A" + versionCode + "A" + currentTime);
        // The play-time slot gets 0 and type_num goes in the slot that fetchRange fills with
        // play_range.
        Observable<SampleResult> sampleStream = api.postPlay(channel, versionCode, appType, deviceId, currentTime, 0, type_num, source, actor, years, types, vod_link, district,utype,sign, continuity,deviceInfo);
        return sampleStream;
    }

    @Override
    public Observable<SampleResult> fetchRange(int play_time, int play_range, String source, String actor, String years, String types, String vod_link, String district, int continuity, int utype) {
        long currentTime = System.currentTimeMillis();
        String sign = Md5Util.encode(deviceId + "A" + versionCode + "A" + currentTime);
        // play_time and play_range fill the two slots that fetchDetailed fills with 0 and
        // type_num.
        Observable<SampleResult> sampleStream = api.postPlay(channel, versionCode, appType, deviceId, currentTime, play_time, play_range, source, actor, years, types, vod_link, district
                , utype, sign, continuity,deviceInfo);
        return sampleStream;
    }

    @Override
    public Observable<SampleResult> fetchCategory(String source, String actor, int search_type, int pg_num, String years, String types, String district, int continuity) {
        long currentTime = System.currentTimeMillis();
        String sign = Md5Util.encode(deviceId + "A" + versionCode + "A" + currentTime);
        // search_type and pg_num come right after the time, before the text filters; sign comes
        // near the end, after continuity.
        Observable<SampleResult> sampleStream = api.postDown(channel, versionCode, appType, deviceId, currentTime, search_type, pg_num, source, actor, years, types, district, continuity, sign,deviceInfo);

        return sampleStream;
    }

    @Override
    public Observable<SampleResult> fetchRated(int type_number, int type, float score) {
        long currentTime = System.currentTimeMillis() / 1000;
        // The value sent and signed is milliseconds, matching the other methods.
        currentTime = System.currentTimeMillis();
        String sign = Md5Util.encode(deviceId + "A" + versionCode + "A" + currentTime);
        Observable<SampleResult> sampleStream = api.postRuntime(channel, versionCode, appType, deviceId, currentTime, type_number, sign,type, score,deviceInfo);
        return sampleStream;

    }
}
