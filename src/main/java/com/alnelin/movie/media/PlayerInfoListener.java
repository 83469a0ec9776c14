/*
 * Drives the owning view's buffering flag and loading spinner from player info events: buffering
 * start raises both and calls startBuffering, buffering end clears both. Returning false leaves
 * every info event unconsumed.
 */
package com.alnelin.movie.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerInfoListener implements IMediaPlayer.OnInfoListener {

    final SmallVideoPlayerView view;

    PlayerInfoListener(SmallVideoPlayerView playerView) {
        view = playerView;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            view.buffering = true;
            view.startBuffering();
            view.mLoadingProgressBar.setVisibility(View.VISIBLE);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            view.buffering = false;
            view.mLoadingProgressBar.setVisibility(View.GONE);
        }
        return false;
    }

}
