/*
 * RxJava observer for the episode list request. A result with a non-null moves list clears
 * showEpisodeTab, replaces the contents of playInfos with the moves, and passes the same list to
 * the episode pager adapter. An error hides the episode area of the player view when that view
 * exists.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.VPlayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayResultObserver3 implements Observer {
    final VideoPlayerActivity activity;

    PlayResultObserver3(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object obj) {
        applyResult((VPlayResult) obj);
    }

    @Override
    public void onError(Throwable e) {
        if (this.activity.mPlayerView != null) {
            this.activity.mPlayerView.setEpisodeVisibility(false);
        }
    }

    @Override
    public void onComplete() {
    }

    public void applyResult(VPlayResult result) {
        if (result != null && result.getMoves() != null) {
            this.activity.showEpisodeTab = false;
            // Clearing and then adding keeps the same list object, so anything holding playInfos
            // sees the new entries.
            this.activity.playInfos.clear();
            this.activity.playInfos.addAll(result.getMoves());
            this.activity.episodePagerAdapter.setInfos(result.getMoves());
        }
    }
}
