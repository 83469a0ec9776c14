/*
 * Observer that moves the small player's seek bar to the media player's current position on each
 * tick, and stores its subscription on the player view.
 */
package com.js.movie.media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProgressUpdater implements Observer {
    final SmallVideoPreparedListener holder;

    ProgressUpdater(SmallVideoPreparedListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        holder.playerView.progressDisposable = d;
    }

    @Override
    public void onNext(Object value) {
        updateProgress((Long) value);
    }

    public void updateProgress(Long value) {
        // Acts only in state 4. The tick value itself is ignored, and the position is read from
        // the player.
        if (holder.playerView.playState == 4) {
            holder.playerView.mVideoSeekBar.setProgress((int) holder.playerView.mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
