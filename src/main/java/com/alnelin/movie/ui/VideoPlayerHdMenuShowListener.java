/*
 * At animation start, makes the HD menu VISIBLE so the animation plays on a shown view from its
 * first frame.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoPlayerHdMenuShowListener extends AnimatorListenerAdapter {
  final VideoPlayerActivity activity;

  VideoPlayerHdMenuShowListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    activity.mHdMenu.setVisibility(View.VISIBLE);
  }
}
