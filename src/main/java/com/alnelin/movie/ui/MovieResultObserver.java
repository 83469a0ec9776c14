/*
 * Receives the video info fetched for casting and hands it to the projection activity. Only onNext
 * acts; errors, completion and the subscription are ignored.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver implements Observer {
    @Override
    public void onNext(Object o) {
        this.handleResult((MovieResult) o);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
    //投屏时调接口获取视频信息
    public void handleResult(MovieResult movieResult) {
        if (movieResult != null) {
            activity.movieResult = movieResult;
            activity.startProjection();
        }

    }

    MovieResultObserver(ProjectionActivity activity) {
        this.activity = activity;
    }

    final ProjectionActivity activity;
}
