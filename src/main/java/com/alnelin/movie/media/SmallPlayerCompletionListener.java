/*
 * When playback ends, clears the view's playing URL, sets its play state to 6 and calls its
 * completion hook, in that order.
 */
package com.alnelin.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SmallPlayerCompletionListener implements IMediaPlayer.OnCompletionListener {

	final SmallVideoPlayerView playerView;

	SmallPlayerCompletionListener(SmallVideoPlayerView view) {
		playerView = view;
	}

	@Override
	public void onCompletion(IMediaPlayer mediaPlayer) {
		SmallVideoPlayerView.logger.debug("onCompletion");
		this.playerView.playingUrl =" ";
		playerView.setVideoPlayState(6);
		playerView.onPlayCompleted();
	}


}
