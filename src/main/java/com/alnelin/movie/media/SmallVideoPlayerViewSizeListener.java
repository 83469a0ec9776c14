/*
 * When the player reports a new video size, stores the width and height on the small player view
 * and then asks it to update its layout; the aspect ratio values are ignored.
 */
package com.alnelin.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SmallVideoPlayerViewSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    final SmallVideoPlayerView view;

    SmallVideoPlayerViewSizeListener(SmallVideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sar_num, int sar_den) {
        view.videoHeight = height;
        view.videoWidth = width;
        view.updateLayout();
    }

}
