/*
 * On each animation frame, sets the row text's end padding to the check mark's layout width scaled
 * by the animated fraction, opening room for the check.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class CheckTextPaddingAnimator implements ValueAnimator.AnimatorUpdateListener {

    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

    CheckTextPaddingAnimator(VideoHistoryActivity.HistoryAdapter.HViewHolder hViewHolder) {
        this.holder = hViewHolder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, a width of 60 px at fraction 0.5 gives an end padding of 30; the other
        // three paddings are reset to 0 on every frame.
        ViewCompat.setPaddingRelative(this.holder.mText, 0, 0, (int) (this.holder.mCheck.getLayoutParams().width * animation.getAnimatedFraction()), 0);
    }
}
