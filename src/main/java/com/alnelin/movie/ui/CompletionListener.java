/*
 * When the player reports completion, this pauses playback, saves the play record with flag true,
 * and then asks the activity for the next episode, in that order.
 */
package com.alnelin.movie.ui;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    CompletionListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        this.activity.pausePlayback();
        this.activity.saveRecord(true);
        this.activity.onNextEpisodeRequested();
    }
}
