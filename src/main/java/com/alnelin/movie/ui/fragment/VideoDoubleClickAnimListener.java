/*
 * Listens for the end of the double-click hint fade-in started by the video scroll listener. At
 * the end it only runs the default adapter behaviour.
 */
package com.alnelin.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class VideoDoubleClickAnimListener extends AnimatorListenerAdapter {
    final VideoScrollListener scrollListener;

    VideoDoubleClickAnimListener(VideoScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
