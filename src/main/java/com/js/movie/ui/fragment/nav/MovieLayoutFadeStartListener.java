/*
 * Runs at the start of the movie layout fade-in that MovieSwitchEndListener creates, making the
 * layout visible at zero alpha so the fade starts from fully transparent.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 影片分类列表和筛选页切换动画开始监听
 * */
class MovieLayoutFadeStartListener extends AnimatorListenerAdapter {

    final MovieSwitchEndListener parent;
    MovieLayoutFadeStartListener(MovieSwitchEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Alpha is zeroed before the layout is made visible, so its first visible frame is
        // transparent.
        ViewCompat.setAlpha(parent.owner.fragment.mMovieLayout, 0.0f);
        parent.owner.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
