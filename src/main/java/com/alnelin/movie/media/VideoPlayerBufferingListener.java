/*
 * Passes the player's buffering percentage to the view's own buffering listener when one is set;
 * with none set, the updates are dropped.
 */
package com.alnelin.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    final VideoPlayerView view;

    VideoPlayerBufferingListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (view.bufferingUpdateListener != null) {
            view.bufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }

}
