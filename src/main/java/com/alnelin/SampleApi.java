package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observable;

/**
 * The count reports of VideoActionApi, made by SampleRemote (SampleService). StatsReporter asks
 * for the same reports under its own names; each leads to one method, arguments in order.
 */
public interface SampleApi {

    /** act=start: the stored launches and download errors, as JSON arrays. */
    Observable<SampleResult> getSampleByPair(String before, String after);

    /** act=search: a searched keyword. */
    Observable<SampleResult> getSampleByName(String name);

    /** act=view: a column (lanmu) was opened. */
    Observable<SampleResult> getSampleById(int id);

    /** act=collect: a video was collected. */
    Observable<SampleResult> getSampleDetail(int id, String source, String reportMode, int currentPage);

    /** act=share: something was shared. */
    Observable<SampleResult> getSampleSummary(int id);

    /** act=vipv: a play duration. */
    Observable<SampleResult> getSampleReport(String tableName, String fieldName, String recordId, String recordHit, long totalCount, String hitDetail);

    /** act=upapp: the app was updated from the given version. */
    Observable<SampleResult> getSampleRecommend(String global);

    default Observable<SampleResult> startData(String startJson, String downErrorJson) {
        return getSampleByPair(startJson, downErrorJson);
    }

    default Observable<SampleResult> keyword(String keyword) {
        return getSampleByName(keyword);
    }

    default Observable<SampleResult> categoryStat(int lanmu) {
        return getSampleById(lanmu);
    }

    default Observable<SampleResult> event(int vid, String qkid, String vname, int vtype) {
        return getSampleDetail(vid, qkid, vname, vtype);
    }

    default Observable<SampleResult> status(int share) {
        return getSampleSummary(share);
    }

    default Observable<SampleResult> playDuration(String vid, String qkid, String vname, String index, long duration, String type) {
        return getSampleReport(vid, qkid, vname, index, duration, type);
    }

    default Observable<SampleResult> channelStat(String version) {
        return getSampleRecommend(version);
    }
}
