/*
 * When a video completes, pauses, saves progress and then moves to the next episode, so the save
 * comes before the episode change.
 */
package com.js.movie.ui;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    VideoCompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        activity.pausePlayback();
        activity.saveProgress(true);
        activity.onNextEpisode();
    }
}
