/*
 * When the menu slide-up animation ends, sets mMenuLayout to INVISIBLE. The menu then no longer
 * draws or takes touches but keeps its layout space.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoDepotMenuHideListener extends AnimatorListenerAdapter {
    final VideoDepotScrollListener holder;

    VideoDepotMenuHideListener(VideoDepotScrollListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        holder.activity.mMenuLayout.setVisibility(View.INVISIBLE);
    }
}
