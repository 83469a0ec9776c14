/*
 * Relays buffering-progress callbacks from the media player to the listener held on
 * VideoPlayerView, checking on every call so nothing happens while none is set.
 */
package com.js.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    final VideoPlayerView view;

    BufferingUpdateListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        if (view.bufferingUpdateListener != null) {
            view.bufferingUpdateListener.onBufferingUpdate(iMediaPlayer, percent);
        }
    }
}
