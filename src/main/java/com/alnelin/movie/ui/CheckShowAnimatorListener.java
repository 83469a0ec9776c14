/*
 * Makes a history row's check mark visible as soon as its animation starts, so the check is
 * already on screen for the animation's whole run.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CheckShowAnimatorListener extends AnimatorListenerAdapter {

    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

    CheckShowAnimatorListener(VideoHistoryActivity.HistoryAdapter.HViewHolder hViewHolder) {
        this.holder = hViewHolder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        holder.mCheck.setVisibility(View.VISIBLE);
    }
}
