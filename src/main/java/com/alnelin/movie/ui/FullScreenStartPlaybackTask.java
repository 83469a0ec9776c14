/*
 * Wraps the full-screen switch in a Runnable so it can be posted and run later. When it runs, it
 * hands the activity and its playRoot view to the shared SmallVideoPlayerManager.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.media.SmallVideoPlayerManager;

class FullScreenStartPlaybackTask implements Runnable {

    final FullScreenPlayVideoActivity activity;

    FullScreenStartPlaybackTask(FullScreenPlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SmallVideoPlayerManager.getInstance().enterFullScreen(activity.playRoot, activity);
    }
}
