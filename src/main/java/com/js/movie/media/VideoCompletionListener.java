/*
 * On playback completion, sets both the current and target state of VideoPlayerView to 5, hides
 * its media controller if present, then notifies the optional completion listener with the view's
 * player.
 */
package com.js.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    final VideoPlayerView view;

    VideoCompletionListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        VideoPlayerView.logger.debug("onCompletion");
        view.currentState = 5;
        view.targetState = 5;
        if (view.mediaController != null) {
            view.mediaController.hide(true, false);
        }

        if (view.completionListener != null) {
            view.completionListener.onCompletion(view.mediaPlayer);
        }

    }
}
