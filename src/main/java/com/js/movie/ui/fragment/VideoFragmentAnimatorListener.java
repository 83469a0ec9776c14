package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class VideoFragmentAnimatorListener extends AnimatorListenerAdapter {
    final VideoFragmentScrollListener scrollListener;

    VideoFragmentAnimatorListener(VideoFragmentScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the superclass is called at the end, so the hint view stays faded in.
        super.onAnimationEnd(animator);
    }
}
