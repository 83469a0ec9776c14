/*
 * Drives seeking from the player's seek bar. A drag start pauses playback, and the time label
 * follows the thumb. On release the player seeks to the thumb's position and resumes.
 */
package com.alnelin.movie.media;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SmallVideoPlayerView playerView;

	SeekBarListener(SmallVideoPlayerView view) {
		this.playerView = view;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
       // fromUser is ignored, so programmatic progress updates also rewrite the label.
       playerView.mCurrentTimeTextView.setText(playerView.formatTime(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		playerView.pause();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The bar's progress is passed straight to seekTo, so the bar's range must use the
		// player's position unit.
		playerView.mediaPlayer.seekTo(seekBar.getProgress());
		playerView.resume();
	}
}
