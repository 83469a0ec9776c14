/*
 * Runnable that hides the volume indicator on the player view reached through the given gesture
 * overlay.
 */
package com.js.movie.media;

import android.view.View;

class HideVolumeTask implements Runnable {
    final SmallVideoPlayerView.GestureOverlay owner;

    HideVolumeTask(SmallVideoPlayerView.GestureOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.playerView.mVideoVolumeView.setVisibility(View.GONE);
    }
}
