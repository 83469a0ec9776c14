/*
 * Receives the like-list response for MainActivity, stores a usable result on the activity and
 * shows the guess-you-like popup once layout is ready; errors go to ErrorReporter.
 */
package com.alnelin.movie.ui;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.LikeResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LikeResultObserver implements Observer<LikeResult> {

    final MainActivity activity;

    LikeResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LikeResult result) {
        handleLikeResult(result);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleLikeResult(LikeResult result) {
        if (result != null && result.getCode() == 1) {
            // Needs code 1 and at least four videos; a result with exactly three videos is
            // dropped.
            if (result.getVideos() != null && result.getVideos().size() > 3) {
                activity.guessResult = result;
                // When layout is not ready the result is still kept in guessResult, so it can be
                // shown later.
                if (activity.layoutReady) {
                    activity.showGuessYouLikePopup(result);
                }
            }
        }
    }
}
