/*
 * Gives AppStartTracker its report names over SampleRemote. Each of the seven methods passes its
 * arguments, unchanged and in order, to one inherited SampleRemote method and returns that
 * method's Observable as is.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observable;

/**
 * SampleRemote under the names AppStartTracker uses for its reports.
 */
public class StatsApi extends SampleRemote {

    public Observable<SampleResult> uploadStartData(String startJson, String downErrorJson) {
        return startData(startJson, downErrorJson);
    }

    public Observable<SampleResult> reportPlayEvent(int lanmu) {
        return categoryStat(lanmu);
    }

    /**
     * The argument is a version string, and it goes to channelStat as it is.
     */
    public Observable<SampleResult> reportVideoUrl(String version) {
        return channelStat(version);
    }

    public Observable<SampleResult> reportVideoError(String keyword) {
        return keyword(keyword);
    }

    public Observable<SampleResult> reportBuffering(int share) {
        return status(share);
    }

    public Observable<SampleResult> reportPlayResult(int vid, String qkid, String vname, int vtype) {
        return event(vid, qkid, vname, vtype);
    }

    /**
     * The duration stays a long and is passed through without conversion.
     */
    public Observable<SampleResult> reportPlayDuration(String vid, String qkid, String vname, String index, long duration, String type) {
        return playDuration(vid, qkid, vname, index, duration, type);
    }
}
