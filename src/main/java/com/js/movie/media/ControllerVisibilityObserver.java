/*
 * Observer that auto-hides the small player's control panel on each emitted item, and stores its
 * subscription on the player view so the view can dispose it.
 */
package com.js.movie.media;

import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ControllerVisibilityObserver implements Observer<Object> {
    final SmallVideoPreparedListener holder;

    ControllerVisibilityObserver(SmallVideoPreparedListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        holder.playerView.visibilityDisposable = d;
    }

    @Override
    public void onNext(Object value) {
        // Hides only when the panel is visible, no gesture is active and the play state is none of
        // 2, 5, 6 or 7.
        if (holder.playerView.mControllerLayout.getVisibility() == View.VISIBLE && holder.playerView.playState != 7
                && holder.playerView.playState != 2 && holder.playerView.playState != 6
                && !holder.playerView.gestureActive && holder.playerView.playState != 5) {
            holder.playerView.hideController();//隐藏控制面板
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
