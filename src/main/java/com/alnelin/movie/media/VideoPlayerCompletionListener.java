/*
 * On completion, sets both the current and target state to 5, shows any attached controller, then
 * notifies the view's completion listener with the view's player rather than the callback
 * argument.
 */
package com.alnelin.movie.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerCompletionListener implements IMediaPlayer.OnCompletionListener {

    final VideoPlayerView view;

    VideoPlayerCompletionListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        VideoPlayerView.logger.debug("onCompletion");
        view.currentState = 5;
        view.targetState = 5;
        if (view.mediaController != null) {
            view.mediaController.show(true, false);
        }
        if (view.completionListener != null) {
            view.completionListener.onCompletion(view.mediaPlayer);
        }
    }

}
