/*
 * Animator listener for a history list row that hides the row's check view once the attached
 * animation ends.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HistoryCheckHideAnimatorListener extends AnimatorListenerAdapter {
  final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

  HistoryCheckHideAnimatorListener(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // GONE rather than INVISIBLE, so the check view also gives up its space in the row layout.
    this.holder.mCheck.setVisibility(View.GONE);
  }
}
