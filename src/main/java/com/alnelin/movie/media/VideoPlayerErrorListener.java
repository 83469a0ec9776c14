/*
 * On a player error, logs both codes, sets the current and target state to -1, shows any attached
 * controller and passes the error to the view's error listener.
 */
package com.alnelin.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerErrorListener implements IMediaPlayer.OnErrorListener {

    final VideoPlayerView view;

    VideoPlayerErrorListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
        VideoPlayerView.logger.error("framework_err=" + framework_err + "______impl_err=" + impl_err);

        view.currentState = -1;
        view.targetState = -1;

        if (view.mediaController != null) {
            view.mediaController.show(true, false);
        }
        if (view.errorListener != null) {
            // True is returned whatever the listener answers, so every error is reported as
            // handled.
            if (view.errorListener.onError(view.mediaPlayer, framework_err, impl_err))
                return true;
        }
        return true;
    }

}
