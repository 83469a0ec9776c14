/*
 * Finishes the switch to the movie list page for FilterPageChangeListener's fragment. The movie
 * layout is hidden while the switch animation plays. On its end, the tab titles are restored and
 * the cache layout is hidden. A 300 ms alpha fade-in of the movie layout then starts, and the
 * result for the chosen position is passed to the width animator.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.ViewWidthAnimator;

/**
 * 切换到影片列表页的动画结束监听
 * */
class SwitchToMovieEndListener extends AnimatorListenerAdapter {

    final FilterPageChangeListener owner;
    final ViewWidthAnimator target;
    final int position;

    SwitchToMovieEndListener(FilterPageChangeListener owner, ViewWidthAnimator target, int position) {
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        owner.fragment.mTextView1.setText(owner.fragment.firstTabTitle);
        owner.fragment.mTextView2.setText(owner.fragment.secondTabTitle);

        owner.fragment.mCacheLayout.setVisibility(View.INVISIBLE);

        // A fade still running from an earlier switch is ended and the layout hidden again,
        // because the shared toastAnimator field is about to be replaced.
        if (owner.fragment.toastAnimator != null && owner.fragment.toastAnimator.isRunning()) {
            owner.fragment.toastAnimator.end();
            owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }

        // Fades from alpha 0 to 1 over 300 ms; MovieLayoutShowListener makes the layout visible at
        // alpha 0 when it starts.
        owner.fragment.toastAnimator = ObjectAnimator.ofFloat(owner.fragment.mMovieLayout, "alpha", 0.0f, 1.0f);
        owner.fragment.toastAnimator.addListener(new MovieLayoutShowListener(this));
        owner.fragment.toastAnimator.setDuration(300);
        owner.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        owner.fragment.toastAnimator.start();


        // The movie result for position is computed after the fade starts and handed to target.
        target.setResult(HomeDataFragment.getMovieResult(owner.fragment, position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Hidden at the start so the movie layout stays off screen during the switch.
        owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }



}
