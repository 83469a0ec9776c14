/*
 * Receives MovieResult emissions from an RxJava stream, stores each non-null one in the
 * ProjectionActivity and asks it to redraw; subscription, errors and completion cause no action.
 */
package com.js.movie.ui;

import com.js.movie.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver implements Observer<MovieResult> {
    final ProjectionActivity activity;

    MovieResultObserver(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MovieResult movieResult) {
        handleResult(movieResult);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void handleResult(MovieResult result) {
        // A null result leaves both the stored result and the view unchanged.
        if (result != null) {
            activity.movieResult = result;
            activity.refreshView();
        }
    }
}
