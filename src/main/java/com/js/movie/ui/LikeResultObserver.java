/*
 * Observer for the like-list request. A usable result is kept on MainActivity and shown at once if
 * the layout is ready, and errors go to the error reporter.
 */
package com.js.movie.ui;

import com.js.movie.bean.LikeResult;
import com.alnelin.ErrorReporter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LikeResultObserver implements Observer<LikeResult> {
    final MainActivity activity;

    LikeResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(LikeResult result) {
        handleResult(result);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleResult(LikeResult result) {
        // Only code 1 with at least four videos is accepted, so a result with exactly three videos
        // is dropped silently.
        if ((result != null) && (result.getCode() == 1) && (result.getVideos() != null) && (result.getVideos().size() > 3)) {
            this.activity.likeResult = result;
            // When the layout is not ready, the result is still kept in likeResult.
            if (activity.layoutReady)
                activity.showLikePopup(result);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorReporter.report(throwable);
    }

    @Override
    public void onComplete() {
    }
}
