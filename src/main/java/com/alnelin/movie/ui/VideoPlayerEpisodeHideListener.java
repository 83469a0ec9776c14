/*
 * On animation end, hides the HD menu as INVISIBLE and, if a non-empty text was given, passes it
 * to switchQuality.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

class VideoPlayerEpisodeHideListener extends AnimatorListenerAdapter {
  final VideoPlayerActivity activity;

  final String text;

  VideoPlayerEpisodeHideListener(VideoPlayerActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.mHdMenu.setVisibility(View.INVISIBLE);
    // TextUtils.isEmpty is true for both null and "", so either one skips switchQuality.
    if (!TextUtils.isEmpty(text)) {
      activity.switchQuality(text);
    }
  }
}
