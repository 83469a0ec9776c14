/*
 * Hides the activity's floating menu once the slide-up animation started by DepotScrollListener
 * ends, so the menu is both moved off the top and invisible.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DepotMenuAnimatorListener extends AnimatorListenerAdapter {
    final DepotScrollListener scrollListener;

    DepotMenuAnimatorListener(DepotScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scrollListener.activity.mMenuLayout.setVisibility(View.INVISIBLE);
    }
}
