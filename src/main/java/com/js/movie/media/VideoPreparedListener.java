/*
 * Once the player is prepared, sets current state 2 and target 3 and notifies the optional
 * prepared listener. It then enables the controller, records the video size, applies any saved
 * seek position, and starts playback while the target is still 3.
 */
package com.js.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    final VideoPlayerView view;

    VideoPreparedListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        view.currentState = 2;
        view.targetState = 3;

        if (view.preparedListener != null) {
            view.preparedListener.onPrepared(view.mediaPlayer);
        }

        if (view.mediaController != null) {
            view.mediaController.setEnabled(true);
        }
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();
        long seekToPosition = view.seekPosition;
        // Zero means no pending seek, so a saved position of exactly 0 is never applied.
        if (seekToPosition != 0) {
            view.seekTo(seekToPosition);
        }
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.setVideoLayout(view.videoLayout);
            // If the surface size differs from the video size, this method does not start
            // playback.
            if (view.surfaceWidth == view.videoWidth && view.surfaceHeight == view.videoHeight) {
                // The surface already has the video's size, so start here.
                if (view.targetState == 3) {
                    view.start();
                }
            }
        } else {
            // The video size is not known yet; start anyway.
            if (view.targetState == 3) {
                view.start();
            }
        }
    }
}
