/*
 * On a size change, copies the video size from the player rather than from the callback's width
 * and height, along with the sample aspect ratio, then reapplies the current layout.
 */
package com.js.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSizeChangedListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final VideoPlayerView view;

    VideoSizeChangedListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                   int sarNum, int sarDen) {
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();
        view.videoSarNum = sarNum;
        view.videoSarDen = sarDen;
        // A zero width or height leaves the layout untouched.
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.setVideoLayout(view.videoLayout);
        }
    }
}
