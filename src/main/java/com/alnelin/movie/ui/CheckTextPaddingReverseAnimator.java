/*
 * Reverse of the padding animation: the row text's end padding shrinks from the check mark's full
 * width to 0 as the fraction goes from 0 to 1.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class CheckTextPaddingReverseAnimator implements ValueAnimator.AnimatorUpdateListener {

    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

    CheckTextPaddingReverseAnimator(VideoHistoryActivity.HistoryAdapter.HViewHolder hViewHolder) {
        this.holder = hViewHolder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, a width of 60 px at fraction 0.25 gives (1 - 0.25) * 60 = 45 px of end
        // padding.
        ViewCompat.setPaddingRelative(this.holder.mText, 0, 0, (int) ((1.0f - animation.getAnimatedFraction()) * ((float) this.holder.mCheck.getLayoutParams().width)), 0);
    }
}
