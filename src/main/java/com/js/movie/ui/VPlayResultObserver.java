/*
 * Observer for the episode list. A result with a non-null moves list clears shouldFetchEpisodes,
 * replaces playInfos and hands the same moves to the episode pager adapter; an error hides the
 * player view's episode entry.
 */
package com.js.movie.ui;

import com.js.movie.bean.VPlayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VPlayResultObserver implements Observer {
    final VideoPlayerActivity activity;

    VPlayResultObserver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        handleResult((VPlayResult) obj);
    }

    @Override
    public void onError(Throwable th) {
        if (this.activity.mPlayerView != null) {
            this.activity.mPlayerView.setEpisodeVisibility(false);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public void handleResult(VPlayResult vPlayResult) {
        if (vPlayResult != null && vPlayResult.getMoves() != null) {
            this.activity.shouldFetchEpisodes = false;
            // Clearing before addAll makes each result replace the list rather than append; a null
            // result or null moves changes nothing.
            this.activity.playInfos.clear();
            this.activity.playInfos.addAll(vPlayResult.getMoves());
            this.activity.episodePagerAdapter.setData(vPlayResult.getMoves());
        }
    }
}
