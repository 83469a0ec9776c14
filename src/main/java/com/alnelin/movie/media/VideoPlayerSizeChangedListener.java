/*
 * On a size change, reads the width and height back from the player rather than from the
 * arguments, stores them with the aspect ratio parts, and reapplies the current video layout.
 */
package com.alnelin.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerSizeChangedListener implements IMediaPlayer.OnVideoSizeChangedListener {

    final VideoPlayerView view;

    VideoPlayerSizeChangedListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();
        view.videoSarNum = sar_num;
        view.videoSarDen = sar_den;
        // The layout is skipped while either dimension is zero.
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.setVideoLayout(view.videoLayout);
        }
    }

}
