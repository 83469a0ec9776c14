/*
 * Starts the cache layer's fade-in from a known state: when the fade animator starts, the layer's
 * alpha is set to 0 before it is made visible, so it appears from fully transparent.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class CacheLayerStartListener extends AnimatorListenerAdapter {
  final CacheLayerAnimListener cacheListener;

  CacheLayerStartListener(CacheLayerAnimListener cacheListener) {
    this.cacheListener = cacheListener;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    ViewCompat.setAlpha(cacheListener.pageListener.fragment.mCacheLayout, 0f);
    cacheListener.pageListener.fragment.mCacheLayout.setVisibility(View.VISIBLE);
  }
}
