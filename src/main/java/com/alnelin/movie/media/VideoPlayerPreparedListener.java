package com.alnelin.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * On prepare, sets both states, applies a pending seek, and lays the video out. It then starts
 * playback unless the size is known and the surface does not match it yet.
 */
class VideoPlayerPreparedListener implements IMediaPlayer.OnPreparedListener {

    final VideoPlayerView view;

    VideoPlayerPreparedListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Both states are set before the outer listener runs, so that listener sees them.
        view.currentState = 2;

        view.targetState = 3;

        if (view.preparedListener != null)
            view.preparedListener.onPrepared(view.mediaPlayer);
        if (view.mediaController != null) {
            view.mediaController.setEnabled(true);
        }
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();

        // A seekWhenReady of 0 means no pending seek.
        long seekToPosition = view.seekWhenReady;
        if (seekToPosition != 0) {
            view.seekTo(seekToPosition);
        }
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.setVideoLayout(view.videoLayout);
            // the surface already has the video's size, so start here
            if (view.surfaceWidth == view.videoWidth && view.surfaceHeight == view.videoHeight) {
                // targetState is checked again because the prepared listener or the seek could
                // have changed it.
                if (view.targetState == 3) {
                    view.start();
                }
            }
        } else {
            // We don't know the video size yet, but should start anyway.
            // The video size might be reported to us later.
            if (view.targetState == 3) {
                view.start();
            }
        }
    }

}
