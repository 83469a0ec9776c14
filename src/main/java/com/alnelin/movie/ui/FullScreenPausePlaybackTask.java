package com.alnelin.movie.ui;

import com.alnelin.movie.media.SmallVideoPlayerManager;

/**
 * Runnable whose run asks the shared SmallVideoPlayerManager to post an update, and to resume the
 * video that was playing before the configuration change paused it.
 */
class FullScreenPausePlaybackTask implements Runnable {

    final FullScreenPlayVideoActivity activity;
    final boolean playing;

    FullScreenPausePlaybackTask(FullScreenPlayVideoActivity activity, boolean playing) {
        this.activity = activity;
        this.playing = playing;
    }

    @Override
    public void run() {
        SmallVideoPlayerManager.getInstance().postUpdate();
        if (playing) {
            SmallVideoPlayerManager.getInstance().resume();
        }
    }
}
