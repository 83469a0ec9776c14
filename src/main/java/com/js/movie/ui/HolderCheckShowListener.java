/*
 * Animator listener that makes the holder's check view visible at the start of the animation
 * rather than its end, so it is on screen throughout.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HolderCheckShowListener extends AnimatorListenerAdapter {
  final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

  HolderCheckShowListener(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
    holder.mCheck.setVisibility(View.VISIBLE);
  }
}
