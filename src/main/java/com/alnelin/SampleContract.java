package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observable;

/**
 * The count reports of ActionApi, made by SampleRepository. The statistics reporter asks for the
 * same reports under their own names; each leads to one fetch method, arguments in order.
 */
public interface SampleContract {

    /** act=cnxh, op 1: guess-you-like shown; page goes out as isf. */
    Observable<SampleResult> fetchSample(int page);

    /** act=cnxh, op 2: guess-you-like clicked; keyword as vname, page as vid, pageCnt as isf. */
    Observable<SampleResult> fetchByKeyword(String keyword, int page, int pageCnt);

    /** act=search2, op 1: search shown. */
    Observable<SampleResult> fetchPage(String source, int pg_num);

    /** act=search2, op 2: search result clicked. */
    Observable<SampleResult> fetchFiltered(String source, String district, String years, String types, int pg_num);

    /** act=play with qt 0: play started. */
    Observable<SampleResult> fetchDetailed(int type_num, String source, String actor, String years, String types, String vod_link, String district, int continuity, int utype);

    /** act=play: play finished. */
    Observable<SampleResult> fetchRange(int play_time, int play_range, String source, String actor, String years, String types, String vod_link, String district, int continuity, int utype);

    /** act=down: download started or finished. */
    Observable<SampleResult> fetchCategory(String source, String actor, int search_type, int pg_num, String years, String types, String district, int continuity);

    /** act=runt: a load time. */
    Observable<SampleResult> fetchRated(int type_number, int type, float score);

    default Observable<SampleResult> likeShow(int used) {
        return fetchSample(used);
    }

    default Observable<SampleResult> likeClick(String sourceName, int action, int used) {
        return fetchByKeyword(sourceName, action, used);
    }

    default Observable<SampleResult> searchShow(String search, int used) {
        return fetchPage(search, used);
    }

    default Observable<SampleResult> searchClick(String search, String searchType, String type, String vid, int used) {
        return fetchFiltered(search, searchType, type, vid, used);
    }

    default Observable<SampleResult> playStart(int vtype, String vid, String qkid, String name, String episode, String type, String from, int isfinish, int used) {
        return fetchDetailed(vtype, vid, qkid, name, episode, type, from, isfinish, used);
    }

    default Observable<SampleResult> playOk(int vtype, int alltime, String vid, String qkid, String name, String episode, String type, String from, int finish, int used) {
        return fetchRange(vtype, alltime, vid, qkid, name, episode, type, from, finish, used);
    }

    default Observable<SampleResult> downStart(String vid, String qkid, int vtype, int vfrom, String title, String episode, String videoType, int used) {
        return fetchCategory(vid, qkid, vtype, vfrom, title, episode, videoType, used);
    }

    default Observable<SampleResult> loadTime(int used, int vtype, float time) {
        return fetchRated(used, vtype, time);
    }
}
