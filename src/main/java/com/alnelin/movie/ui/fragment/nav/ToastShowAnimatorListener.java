/*
 * Shows the fragment's toast layout as its animation starts, then schedules message 102 five
 * seconds after the animation ends. HomeDataHandler turns that message into hideResumeToast.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * FileName: ToastShowAnimatorListener
 * Description: 遗留Toast 显示
 */
class ToastShowAnimatorListener extends AnimatorListenerAdapter {
    final HomeDataFragment homeFragment;

    ToastShowAnimatorListener(HomeDataFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Visibility must be set at the start, or the entrance animation would play on an unseen view.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        homeFragment.mToastLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each finished show queues its own message. Shows ending 2 s apart give two hide calls, at 5
     * s and 7 s after the first ends.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // 102: hide the toast after the delay
        homeFragment.handler.sendEmptyMessageDelayed(102, 5000);
    }
}
