/*
 * Resumes playback whenever a seek completes, even if the player was paused, then forwards the
 * event to the optional seek-complete listener on VideoPlayerView.
 */
package com.js.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    final VideoPlayerView view;

    SeekCompleteListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
        if (view.seekCompleteListener != null) {
            view.seekCompleteListener.onSeekComplete(iMediaPlayer);
        }
    }

}
