/*
 * Hides the small player's controller on each emitted value when it is visible, not locked, and
 * playState is none of 2, 5, 6 or 7; errors and completion are ignored.
 */
package com.alnelin.movie.media;

import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ControllerVisibilityObserver implements Observer<Object> {

    final SmallPlayerPreparedListener holder;

    ControllerVisibilityObserver(SmallPlayerPreparedListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the player view so code holding the view can reach this subscription.
        holder.playerView.visibilityDisposable = d;
    }

    @Override
    public void onNext(Object o) {
        if (holder.playerView.mControllerLayout.getVisibility() == View.VISIBLE &&
                holder.playerView.playState != 7 &&
                holder.playerView.playState != 2 &&
                holder.playerView.playState != 6 &&
                !holder.playerView.isLocked &&
                holder.playerView.playState != 5) {
            holder.playerView.hide();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
