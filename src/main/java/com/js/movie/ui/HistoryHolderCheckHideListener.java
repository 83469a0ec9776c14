/*
 * Hides a history row's check view when an animation ends, so the check stays on screen while it
 * animates out.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HistoryHolderCheckHideListener extends AnimatorListenerAdapter {
    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

    HistoryHolderCheckHideListener(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE also frees the check's space, so the row can lay out without
        // it.
        holder.mCheck.setVisibility(View.GONE);
    }
}
