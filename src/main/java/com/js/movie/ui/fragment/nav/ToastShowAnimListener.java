package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Show-animation callbacks for the history toast; once shown, message 102 reaches
 * DelayedMessageHandler, which calls hideHistoryToast.
 */
class ToastShowAnimListener extends AnimatorListenerAdapter {
    final HomeDataFragment fragment;

    ToastShowAnimListener(HomeDataFragment homedatafragment) {
        super();
        fragment = homedatafragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // hide the toast again after five seconds
        fragment.handler.sendEmptyMessageDelayed(102, 5000L);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Set at animation start so the layout is visible while it animates in.
        fragment.mToastLayout.setVisibility(View.VISIBLE);
    }
}
