/*
 * Once the player is prepared, sets the view's play state to 3 and starts a one-second timer
 * observed on the main thread. It then wires clicks on the video layout to the controller handlers
 * and starts playback.
 */
package com.alnelin.movie.media;

import com.alnelin.MainScheduler;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SmallPlayerPreparedListener implements IMediaPlayer.OnPreparedListener {

	final SmallVideoPlayerView playerView;

	SmallPlayerPreparedListener(SmallVideoPlayerView view) {
		playerView = view;
	}

	@Override
	public void onPrepared(IMediaPlayer mediaPlayer) {
		SmallVideoPlayerView.logger.debug("mOnPreparedListener");
		playerView.setVideoPlayState(3);
		io.reactivex.Observable.interval(1L, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread()).subscribe(new SeekProgressObserver(this));
		// Each click reaches ControllerStateConsumer at once. ControllerVisibilityObserver gets a
		// click only after three seconds pass with no further click, delivered on the main thread.
		RxView.clicks(playerView.mVideoLayout).doOnNext(new ControllerStateConsumer(this))
				.debounce(3L, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread()).subscribe(new ControllerVisibilityObserver(this));
		playerView.play();
	}
}
