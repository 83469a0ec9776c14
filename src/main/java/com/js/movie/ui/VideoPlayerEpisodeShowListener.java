package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoPlayerEpisodeShowListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    VideoPlayerEpisodeShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs at animation start so the layout is shown while it animates in. Making it focusable in
     * touch mode lets it take focus from a touch; a hidden view would refuse it.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        activity.mEpisodeLyt.setVisibility(View.VISIBLE);
        activity.mEpisodeLyt.setFocusableInTouchMode(true);
        activity.mEpisodeLyt.setFocusable(true);
        activity.mEpisodeLyt.requestFocusFromTouch();
        activity.mEpisodeLyt.requestFocus();
        activity.mEpisodeLyt.requestLayout();
    }
}
