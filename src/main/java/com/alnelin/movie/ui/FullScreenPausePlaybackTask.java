package com.alnelin.movie.ui;

import com.alnelin.movie.media.SmallVideoPlayerManager;

/**
 * Runnable whose run only asks the shared SmallVideoPlayerManager to post an update.
 */
class FullScreenPausePlaybackTask implements Runnable {

    final FullScreenPlayVideoActivity activity;

    FullScreenPausePlaybackTask(FullScreenPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SmallVideoPlayerManager.getInstance().postUpdate();
    }
}
