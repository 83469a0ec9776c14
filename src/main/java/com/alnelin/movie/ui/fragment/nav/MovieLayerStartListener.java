/*
 * Begins the movie layer's fade-in from alpha 0: when the animator starts, alpha is set to 0
 * before the layer becomes visible, reaching the fragment through the MovieLayerAnimListener that
 * created it.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieLayerStartListener extends AnimatorListenerAdapter {
  final MovieLayerAnimListener movieListener;

  MovieLayerStartListener(MovieLayerAnimListener movieListener) {
    this.movieListener = movieListener;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    ViewCompat.setAlpha(movieListener.pageListener.fragment.mMovieLayout, 0f);
    movieListener.pageListener.fragment.mMovieLayout.setVisibility(View.VISIBLE);
  }
}
