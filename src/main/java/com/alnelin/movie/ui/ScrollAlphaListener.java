/*
 * Fades VideoDesActivity's top bar in and its big play button out as the scroll view moves down,
 * over a distance set by threshold.
 */
package com.alnelin.movie.ui;

import android.support.v4.view.ViewCompat;

import com.alnelin.movie.widget.QYScrollView;

class ScrollAlphaListener implements QYScrollView.ScrollListener {
    
    final VideoDesActivity activity;
    final float threshold;
    
    ScrollAlphaListener(VideoDesActivity videoDesActivity, float threshold) {
        this.activity = videoDesActivity;
        this.threshold = threshold;
    }
    
    @Override
    public void onScrollChanged(QYScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Negative scroll offsets count as 0.
        float opaName = (float) (scrollY < 0 ? 0 : scrollY);
        // Past the threshold the bar is fully opaque and the button fully transparent; the
        // button's scale stays at its last value.
        if (opaName > this.threshold) {
            ViewCompat.setAlpha(activity.rl_top_bar, 1.0f);
            ViewCompat.setAlpha(activity.iv_big_play, 0.0f);
            return;
        }
        // f2 falls from 1 at the top to 0 at the threshold. For example, threshold 200 and scrollY
        // 50 give f2 0.75, bar alpha 0.25 and button scale 0.53125 * 0.75 + 0.46875 = 0.8671875.
        float f2 = (this.threshold - opaName) / this.threshold;
        float opaVideo = 1.0f - f2;
        ViewCompat.setAlpha(activity.rl_top_bar, opaVideo);
        ViewCompat.setAlpha(activity.iv_big_play, f2);
        activity.iv_big_play.setScaleX((0.53125f * f2) + 0.46875f);
        activity.iv_big_play.setScaleY((0.53125f * f2) + 0.46875f);
    }
}
