/*
 * Runs at the start of the movie layout fade-in that SwitchToMovieEndListener creates, showing the
 * layout at zero alpha so the fade begins fully transparent.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 影片分类和影片列表页切换时的淡入动画开始监听
 * */
class MovieLayoutShowListener extends AnimatorListenerAdapter {

    final SwitchToMovieEndListener parent;
    MovieLayoutShowListener(SwitchToMovieEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Alpha is set to 0 before visibility changes, so the layout never appears opaque first.
        ViewCompat.setAlpha(parent.owner.fragment.mMovieLayout, 0.0f);
        parent.owner.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
