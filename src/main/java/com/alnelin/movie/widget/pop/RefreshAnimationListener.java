/*
 * Restarts the refresh icon's animation each time it ends while the window is still loading, so
 * the icon keeps spinning until loading is cleared.
 */
package com.alnelin.movie.widget.pop;

import android.view.animation.Animation;

/**
 * 猜你喜欢刷新图片动画的监听，加载中时重新播放
 */
class RefreshAnimationListener implements Animation.AnimationListener {
    final GuessYouLikeWindow window;

    RefreshAnimationListener(GuessYouLikeWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Once loading is false, the animation stops after its current run.
        if (window.loading) {
            window.mIvRefresh.startAnimation(animation);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
