/*
 * Once the guide view's animation ends, runs the default adapter handling and then sets the guide
 * view to GONE so it takes no layout space.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GuideViewHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    GuideViewHideListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.activity.mGuideView.setVisibility(View.GONE);
    }
}
