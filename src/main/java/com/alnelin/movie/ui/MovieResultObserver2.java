/*
 * RxJava observer for the movie detail request. Each non-null MovieResult is stored on the
 * activity, and then playMovie and reportSourceEvent run. A null result is ignored, and an error
 * shows an error text with flag true. Subscribe and completion events do nothing.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver2 implements Observer {
    final VideoPlayerActivity activity;

    MovieResultObserver2(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object obj) {
        applyResult((MovieResult) obj);
    }

    @Override
    public void onError(Throwable e) {
        this.activity.showErrorText("获取视频信息失败", true);
    }

    @Override
    public void onComplete() {
    }

    public void applyResult(MovieResult result) {
        if (result != null) {
            this.activity.movieResult = result;
            this.activity.playMovie();
            this.activity.reportSourceEvent();
        }
    }
}
