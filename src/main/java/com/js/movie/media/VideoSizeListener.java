/*
 * On a size change, stores the callback's width and height on the small player view and updates
 * its layout, even when either is zero.
 */
package com.js.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final SmallVideoPlayerView view;

    VideoSizeListener(SmallVideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        view.videoHeight = height;
        view.videoWidth = width;
        view.updateLayout();
    }
}
