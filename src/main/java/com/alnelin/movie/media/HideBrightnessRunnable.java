/*
 * Runnable that hides the small player's brightness indicator when run, reaching the view through
 * the gesture listener it was built with.
 */
package com.alnelin.movie.media;

import android.view.View;

class HideBrightnessRunnable implements Runnable {

    final SmallVideoPlayerView.SmallVideoPlayerViewGestureListener gestureListener;

    HideBrightnessRunnable(SmallVideoPlayerView.SmallVideoPlayerViewGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void run() {
        gestureListener.view.mVideoBrightnessView.setVisibility(View.GONE);
    }

}
