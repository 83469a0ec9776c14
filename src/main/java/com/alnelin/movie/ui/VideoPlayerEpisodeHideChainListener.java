/*
 * Animation-end listener that hides the episode layout as INVISIBLE, then passes the same end
 * event on to an optional next listener.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoPlayerEpisodeHideChainListener extends AnimatorListenerAdapter {
  final VideoPlayerActivity activity;

  final AnimatorListenerAdapter nextListener;

  VideoPlayerEpisodeHideChainListener(VideoPlayerActivity activity,
      AnimatorListenerAdapter nextListener) {
    this.activity = activity;
    this.nextListener = nextListener;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // INVISIBLE keeps the layout's space, unlike GONE.
    activity.mEpisodeLyt.setVisibility(View.INVISIBLE);
    // With a null next listener the chain simply stops after the hide.
    if (nextListener != null) {
      nextListener.onAnimationEnd(animation);
    }
  }
}
