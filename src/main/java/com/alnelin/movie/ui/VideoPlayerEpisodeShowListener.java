package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoPlayerEpisodeShowListener extends AnimatorListenerAdapter {
  final VideoPlayerActivity activity;

  VideoPlayerEpisodeShowListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  /**
   * The layout is shown and the focusable flags are set before the focus requests, because Android
   * refuses focus to a hidden view or one that is not focusable in touch mode.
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
