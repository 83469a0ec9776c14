/*
 * Drives the movie layout during a switch for FilterPageChangeListener's fragment. When its
 * animation starts, the movie layout is hidden. When it ends, the cache layout is hidden and the
 * tab titles are restored. A 300 ms fade-in of the movie layout is then started, and the movie
 * result for the chosen position goes to the width animator.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.ViewWidthAnimator;

/**
 * 筛选页切换到影片分类时动画结束监听
 * */
class MovieSwitchEndListener extends AnimatorListenerAdapter {

    final FilterPageChangeListener owner;
    final ViewWidthAnimator target;
    final int position;

    MovieSwitchEndListener(FilterPageChangeListener owner, ViewWidthAnimator target, int position) {
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The cache layout is hidden with INVISIBLE, so it keeps its space.
        owner.fragment.mCacheLayout.setVisibility(View.INVISIBLE);

        owner.fragment.mTextView1.setText(owner.fragment.firstTabTitle);
        owner.fragment.mTextView2.setText(owner.fragment.secondTabTitle);

        // toastAnimator is shared fragment state. A fade still running from an earlier switch is
        // ended and the layout hidden again before a new animator replaces it.
        if (owner.fragment.toastAnimator != null && owner.fragment.toastAnimator.isRunning()) {
            owner.fragment.toastAnimator.end();
            owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }

        // New fade from alpha 0 to 1 over 300 ms; its start listener makes the layout visible at
        // alpha 0.
        owner.fragment.toastAnimator = ObjectAnimator.ofFloat(owner.fragment.mMovieLayout, "alpha", 0.0f, 1.0f);
        owner.fragment.toastAnimator.addListener(new MovieLayoutFadeStartListener(this));
        owner.fragment.toastAnimator.setDuration(300);
        owner.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        owner.fragment.toastAnimator.start();


        // The result for position comes from HomeDataFragment.getMovieResult and is handed to
        // target after the fade has started.
        target.setResult(HomeDataFragment.getMovieResult(owner.fragment, position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Hides the movie layout while the switch animation plays.
        owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }



}
