/*
 * Reacts to the ijk player's info events by toggling the view's buffering flag and its loading
 * spinner. A buffering start also calls pauseForBuffering on the view. Any other info code is
 * ignored.
 */
package com.js.movie.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SmallVideoInfoListener implements IMediaPlayer.OnInfoListener {
    final SmallVideoPlayerView playerView;

    SmallVideoInfoListener(SmallVideoPlayerView smallVideoPlayerView) {
        playerView = smallVideoPlayerView;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        //开始缓冲
        if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            playerView.buffering=true;
            playerView.pauseForBuffering();
            playerView.mLoadingProgressBar.setVisibility(View.VISIBLE);
        }
        //缓冲结束
        else if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            playerView.buffering=false;
            playerView.mLoadingProgressBar.setVisibility(View.GONE);
        }
        // Returning false reports that the event was not handled here, for every code including
        // the two buffering ones.
        return false;
    }
}
