/*
 * While playState is 4, copies the media player's current position into the small player's seek
 * bar on each emitted value; the subscription is kept on the player view.
 */
package com.alnelin.movie.media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SeekProgressObserver implements Observer {

    final SmallPlayerPreparedListener target;

    SeekProgressObserver(SmallPlayerPreparedListener target) {
        this.target = target;
    }

    @Override
    public void onSubscribe(Disposable d) {
        target.playerView.progressDisposable = d;
    }

    @Override
    public void onNext(Object value) {
        Long taskId = (Long) value;
        updateProgress(taskId);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void updateProgress(Long taskId) {
        if (target.playerView.playState == 4) {
            // The position goes into the bar unscaled, cast to int from the player's position
            // units.
            target.playerView.mVideoSeekBar.setProgress((int)
                    target.playerView.mediaPlayer.getCurrentPosition());
        }
    }
}
