/*
 * Update listener that fades in the filter layout's background as the animation runs, by setting
 * the drawable's alpha from the animated fraction.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class FilterAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HomeDataPageChangeListener holder;

    FilterAlphaUpdateListener(HomeDataPageChangeListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        if (this.holder.fragment.mFilterLayout != null) {
            Drawable drawable = this.holder.fragment.mFilterLayout.getBackground();
            if (drawable != null) {
                // The fraction from 0 to 1 is scaled to the 0–255 alpha range: 0.5 gives 127 after
                // truncation.
                drawable.setAlpha((int) (va.getAnimatedFraction() * 255.0f));
                this.holder.fragment.mFilterLayout.setBackground(drawable);
            }
        }
    }
}
