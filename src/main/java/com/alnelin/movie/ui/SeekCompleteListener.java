/*
 * After a seek completes, this pauses the media player if an ad is playing, so the video stays
 * paused while adPlaying is true.
 */
package com.alnelin.movie.ui;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    final VideoPlayerActivity activity;

    SeekCompleteListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (this.activity.adPlaying && mp != null) {
            mp.pause();
        }
    }
}
