package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoPlayerChannelShowListener extends AnimatorListenerAdapter {
  final VideoPlayerActivity activity;

  VideoPlayerChannelShowListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  /**
   * The list is shown and the focusable flags are set before the focus requests, because Android
   * refuses focus otherwise. requestLayout makes the newly visible list get measured.
   */
  @Override
  public void onAnimationStart(Animator animation) {
    activity.mChannelListLayout.setVisibility(View.VISIBLE);
    activity.mChannelListLayout.setFocusableInTouchMode(true);
    activity.mChannelListLayout.setFocusable(true);
    activity.mChannelListLayout.requestFocusFromTouch();
    activity.mChannelListLayout.requestFocus();
    activity.mChannelListLayout.requestLayout();
  }
}
