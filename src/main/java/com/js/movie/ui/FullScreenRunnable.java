/*
 * Runnable that asks the shared SmallVideoManager instance to switch the activity's videoView to
 * full screen, using that activity as the host.
 */
package com.js.movie.ui;

import com.js.movie.media.SmallVideoManager;

class FullScreenRunnable implements Runnable {
    final FullScreenPlayVideoActivity activity;

    FullScreenRunnable(FullScreenPlayVideoActivity activity){
        this.activity = activity;
    }


    @Override
    public void run() {
        SmallVideoManager.getInstance().enterFullScreen(activity.videoView, activity);
    }
}
