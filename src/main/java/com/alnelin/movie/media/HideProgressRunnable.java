/*
 * Hides the small player's progress-change indicator and clears isChangingProgress, which the
 * state toggle checks before it shows the controller again.
 */
package com.alnelin.movie.media;

import android.view.View;

class HideProgressRunnable implements Runnable {

    final SmallVideoPlayerView.SmallVideoPlayerViewGestureListener gestureListener;

    HideProgressRunnable(SmallVideoPlayerView.SmallVideoPlayerViewGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void run() {
        gestureListener.view.mVideoChangeProgressView.setVisibility(View.GONE);
        gestureListener.view.isChangingProgress = false;
    }

}
