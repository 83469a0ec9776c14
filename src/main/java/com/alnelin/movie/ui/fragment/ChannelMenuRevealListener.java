/*
 * One-shot layout listener that plays a 350 ms circular reveal of the given view, centred on the
 * fragment's revealX and revealY, once the view has been measured.
 */
package com.alnelin.movie.ui.fragment;

import android.animation.Animator;
import android.os.Build;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

class ChannelMenuRevealListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChannerMenuFragment fragment;
    final View view;
    ChannelMenuRevealListener (ChannerMenuFragment channerMenuFragment,View view){
        fragment = channerMenuFragment;
        this.view = view;
    }
    @Override
    public void onGlobalLayout() {
        // Unregistering first makes the reveal run once; otherwise each later layout pass would
        // start it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Circular reveal needs API 21; on older versions the view appears without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The end radius is the view's diagonal, so the circle covers the whole view from any
            // centre inside it; a 300 by 400 view gives 500.
            int finalRadius = (int) Math.sqrt(view.getMeasuredHeight() * view.getMeasuredHeight() + view.getMeasuredWidth() * view
                    .getMeasuredWidth());
            Animator anim = ViewAnimationUtils.createCircularReveal(view, (int) fragment.revealX, (int) fragment.revealY, 0,
                    finalRadius);
            anim.setDuration(350);
            anim.setInterpolator(new FastOutSlowInInterpolator());
            anim.start();

        }
    }
}
