/*
 * After each seek completes, starts playback on the reporting player whatever its prior state,
 * then notifies the view's seek-complete listener if one is set.
 */
package com.alnelin.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    final VideoPlayerView view;

    VideoPlayerSeekCompleteListener(VideoPlayerView view) {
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
