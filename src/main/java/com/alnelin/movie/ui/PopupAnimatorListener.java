package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of the episode popup's slide-down: the popup and its shadow leave the screen, and a pick made
 * in the popup (resumePlay) then starts playing the chosen episode.
 */
class PopupAnimatorListener extends AnimatorListenerAdapter {

    final VideoDesActivity activity;
    final boolean resumePlay;

    PopupAnimatorListener(VideoDesActivity videoDesActivity, boolean resumePlay) {
        this.activity = videoDesActivity;
        this.resumePlay = resumePlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.ll_selected.setVisibility(View.GONE);
        activity.v_shadow_bg.setVisibility(View.GONE);
        if (resumePlay) {
            activity.playVideo();
        }
    }
}
