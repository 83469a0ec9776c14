/*
 * Runnable that hides the progress-change indicator and clears changingProgress, which lets the
 * auto-hide consumer show the control panel again.
 */
package com.js.movie.media;

import android.view.View;

class HideProgressTask implements Runnable {
    final SmallVideoPlayerView.GestureOverlay owner;

    HideProgressTask(SmallVideoPlayerView.GestureOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.playerView.mVideoChangeProgressView.setVisibility(View.GONE);
        owner.playerView.changingProgress = false;
    }
}
