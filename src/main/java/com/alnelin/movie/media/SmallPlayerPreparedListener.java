package com.alnelin.movie.media;

import com.alnelin.MainScheduler;
import com.alnelin.u2c8u674;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SmallPlayerPreparedListener implements IMediaPlayer.OnPreparedListener {

	final SmallVideoPlayerView playerView;

	SmallPlayerPreparedListener(SmallVideoPlayerView view) {
		playerView = view;
	}

	/**
	 * Sets play state 3 before play(). It then chains SeekProgressObserver with a 1-second timing
	 * and ControllerVisibilityObserver with a 3-second timing, both on the main thread.
	 */
	@Override
	public void onPrepared(IMediaPlayer mediaPlayer) {
		SmallVideoPlayerView.logger.debug("mOnPreparedListener");
		playerView.setVideoPlayState(3);
		io.reactivex.u2cb.ʻ(1L, TimeUnit.SECONDS).ʻ(MainScheduler.mainThread()).ʼ(new SeekProgressObserver(this));
		u2c8u674.ʻ(playerView.mVideoLayout).ʻ(new ControllerStateConsumer(this))
				.ʼ(3L, TimeUnit.SECONDS).ʻ(MainScheduler.mainThread()).ʼ(new ControllerVisibilityObserver(this));
		playerView.play();
	}
}
