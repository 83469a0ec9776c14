/*
 * Animator end callback that removes the first-play guide image from the layout by setting it
 * GONE. PlayerMessageHandler's message 5 is where that guide is shown.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GuideFadeOutListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    GuideFadeOutListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.mGuideView.setVisibility(View.GONE);
    }
}
