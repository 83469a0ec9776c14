/*
 * Runs a circular reveal on the view once, after its first layout, centered at the fragment's
 * centerX and centerY. Below API 21 nothing is animated.
 */
package com.js.movie.ui.fragment;

import android.animation.Animator;
import android.os.Build;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

class CircularRevealListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ChannerMenuFragment fragment;
  final View view;

  CircularRevealListener(ChannerMenuFragment channermenufragment, View view) {
    this.fragment = channermenufragment;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    // The listener is removed first so that later layout passes do not restart the animation.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if (Build.VERSION.SDK_INT >= 21) {
      // The end radius is the view's diagonal, so 300 by 400 px gives 500, enough to cover the
      // view from any center inside it.
      int i = (int)Math.sqrt(view.getMeasuredHeight() * view.getMeasuredHeight() + view.getMeasuredWidth() * view.getMeasuredWidth());
      Animator animator = ViewAnimationUtils.createCircularReveal(view, (int)fragment.centerX, (int)fragment.centerY, 0, i);
      animator.setDuration(350L);
      animator.setInterpolator(new FastOutSlowInInterpolator());
      animator.start();
    }
  }
}
