/*
 * Runnable that hides the small player's volume indicator when run, reaching the view through the
 * gesture listener that created it.
 */
package com.alnelin.movie.media;

import android.view.View;

class HideVolumeRunnable implements Runnable {

    final SmallVideoPlayerView.SmallVideoPlayerViewGestureListener gestureListener;

    HideVolumeRunnable(SmallVideoPlayerView.SmallVideoPlayerViewGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void run() {
        gestureListener.view.mVideoVolumeView.setVisibility(View.GONE);
    }

}
