/*
 * Handles player info events for VideoPlayerView. A listener set by the view's owner takes every
 * event; otherwise buffering start shows the view's buffering indicator and buffering end hides
 * it.
 */
package com.alnelin.movie.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class InfoListener implements IMediaPlayer.OnInfoListener {

    final VideoPlayerView view;

    InfoListener(VideoPlayerView view) {
        this.view = view;
    }
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int j) {

        // An owner listener replaces the default handling entirely, so the indicator is not
        // touched while one is set.
        if (view.infoListener != null) {
            view.infoListener.onInfo(iMediaPlayer, i, j);
        } else if (view.mediaPlayer != null) {
            if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (view.bufferingIndicator != null) {
                    view.bufferingIndicator.setVisibility(View.VISIBLE);
                }
            } else if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (view.bufferingIndicator != null) {
                    view.bufferingIndicator.setVisibility(View.GONE);
                }
            }
        }
        // Returns true in every case, reporting each event as handled.
        return true;
    }
}
