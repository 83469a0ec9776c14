/*
 * Scroll listener that, over the first scrollRange pixels, fades the activity's top bar from
 * transparent to opaque while the big play button fades out and shrinks from scale 1 to 0.46875.
 */
package com.js.movie.ui;

import android.support.v4.view.ViewCompat;

import com.js.movie.widget.QYScrollView;

final class ScrollAlphaListener implements QYScrollView.OnScrollChangedListener {
    final VideoDesActivity activity;
    final float scrollRange;

    ScrollAlphaListener(VideoDesActivity activity, float scrollRange) {
        this.activity = activity;
        this.scrollRange = scrollRange;
    }

    @Override
    public void onScrollChanged(QYScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Negative offsets count as zero, which keeps alpha at most 1.
        if (t < 0) {
            t = 0;
        }
        // Past the range the bar is set opaque and the button hidden; the button's scale keeps
        // whatever value it had last.
        if (t > scrollRange) {
            ViewCompat.setAlpha(activity.rl_top_bar, 1.0f);
            ViewCompat.setAlpha(activity.iv_big_play, 0f);
        } else {
            // Fade the top bar in and shrink the play button as the header scrolls away
            float alpha = (scrollRange - t) / scrollRange;
            ViewCompat.setAlpha(activity.rl_top_bar, 1f - alpha);
            ViewCompat.setAlpha(activity.iv_big_play, alpha);
            // Alpha 1 gives scale 1.0 and alpha 0 gives 0.46875; scrollRange 200 and t 100 give
            // alpha 0.5 and scale 0.734375.
            float scale = alpha * 0.53125f + 0.46875f;
            activity.iv_big_play.setScaleX(scale);
            activity.iv_big_play.setScaleY(scale);
        }
    }
}
