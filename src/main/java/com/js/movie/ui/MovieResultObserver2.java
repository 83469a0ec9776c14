/*
 * Observer for the movie info request. A non-null result is stored on the activity, then
 * loadMovieData runs and the enter statistics are reported, in that order; an error shows a load
 * failure message.
 */
package com.js.movie.ui;

import com.js.movie.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver2 implements Observer {
    final VideoPlayerActivity activity;

    MovieResultObserver2(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        handleResult((MovieResult) obj);
    }

    @Override
    public void onError(Throwable th) {
        this.activity.showLoadError("获取视频信息失败", true);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * A null result is dropped: nothing loads, nothing is reported and no error is shown.
     */
    public void handleResult(MovieResult movieResult) {
        if (movieResult != null) {
            this.activity.movieResult = movieResult;
            this.activity.loadMovieData();
            this.activity.reportEnterStats();
        }
    }
}
