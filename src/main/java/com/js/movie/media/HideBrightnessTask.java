/*
 * Runnable that hides the brightness indicator on the player view reached through the given
 * gesture overlay.
 */
package com.js.movie.media;

import android.view.View;

class HideBrightnessTask implements Runnable {
    final SmallVideoPlayerView.GestureOverlay owner;

    HideBrightnessTask(SmallVideoPlayerView.GestureOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.playerView.mVideoBrightnessView.setVisibility(View.GONE);
    }
}
