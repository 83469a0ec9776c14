/*
 * Declares the video requests as methods returning RxJava Observables, so each caller chooses
 * threads and gets the result by subscribing.
 */
package com.alnelin;

import android.content.Context;

import com.alnelin.movie.bean.DownResult;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.SampleResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.bean.VideoDesResult;
import com.alnelin.movie.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * The video calls as MovieRepository makes them (VodApi); the same endpoints as VideoApiService.
 */
public interface MovieService {

    Observable<VideoDesResult> fetchVideoDescription(String id, String playFrom);

    Observable<MovieResult> fetchMovie(String id, String playFrom);

    Observable<VPlayResult> fetchVPlay(String id);

    Observable<SampleResult> reportSample(String id, String from, long time, String url);

    /**
     * Takes fetchMovie's id and playFrom plus an int playType; both return MovieResult.
     */
    Observable<MovieResult> fetchMovieByType(String id, String playFrom, int playType);

    Observable<DownResult> fetchDown(String id, String playFrom);

    /**
     * The only call here that needs a Context; page is a String while pageIndex and pageSize are
     * ints.
     */
    Observable<SjList> fetchSubjectList(Context context, String pid, String page, String genre, int pageIndex, int pageSize);
}
