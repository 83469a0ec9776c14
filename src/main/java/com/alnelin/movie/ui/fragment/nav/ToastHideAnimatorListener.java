/*
 * When its animation finishes, sets the fragment's toast layout to INVISIBLE, which keeps the
 * layout's space while hiding it. This undoes the visibility set by ToastShowAnimatorListener.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * FileName: ToastHideAnimatorListener
 * Description: 遗留Toast 隐藏
 */
class ToastHideAnimatorListener extends AnimatorListenerAdapter {
    final HomeDataFragment homeFragment;

     ToastHideAnimatorListener(HomeDataFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * The hide takes effect only at the end, so the view stays visible for the whole animation.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
            homeFragment.mToastLayout.setVisibility(View.INVISIBLE);
    }
}
