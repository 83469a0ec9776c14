/*
 * Error listener for VideoPlayerView. It logs both codes, sets the current and target state to -1,
 * and hides the controller if present. It then passes the error to the optional error listener,
 * which receives the view's mediaPlayer field rather than the callback's player argument.
 */
package com.js.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoErrorListener implements IMediaPlayer.OnErrorListener {
    final VideoPlayerView view;

    VideoErrorListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
        VideoPlayerView.logger.error("framework_err=" + framework_err + "______impl_err=" + impl_err);
        view.currentState = -1;
        view.targetState = -1;
        if (view.mediaController != null) {
            view.mediaController.hide(true, false);
        }
        if (view.errorListener != null) {
            if (view.errorListener.onError(view.mediaPlayer, framework_err, impl_err)) {
                return true;
            }
        }
        // the error counts as handled either way
        return true;
    }
}
