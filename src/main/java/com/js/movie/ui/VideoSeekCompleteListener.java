/*
 * When a seek completes while isInAd is set, pauses the player again; outside an ad, or with a
 * null player, nothing happens.
 */
package com.js.movie.ui;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    final VideoPlayerActivity activity;

    VideoSeekCompleteListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (activity.isInAd && iMediaPlayer != null) {
            iMediaPlayer.pause();
        }
    }
}
