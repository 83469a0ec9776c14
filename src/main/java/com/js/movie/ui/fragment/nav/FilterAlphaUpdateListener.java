/*
 * Fades in the filter layout's background while a ValueAnimator runs, reaching the fragment
 * through the owning FilterPageChangeListener.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * 动画过程中筛选框背景透明度渐变
 * */
class FilterAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final FilterPageChangeListener owner;

    FilterAlphaUpdateListener(FilterPageChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (owner.fragment.mFilterLayout != null) {
            Drawable bg = owner.fragment.mFilterLayout.getBackground();
            if (bg != null) {
                // The animated fraction maps onto alpha from 0 to 255; a fraction of 0.5 gives 127
                // after the int cast truncates.
                bg.setAlpha((int) (255 * animation.getAnimatedFraction()));
                owner.fragment.mFilterLayout.setBackground(bg);
            }
        }
    }
}
