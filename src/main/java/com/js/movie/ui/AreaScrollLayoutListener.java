/*
 * One-shot layout callback that scrolls the holder's area row so the given chip sits at the row's
 * left edge, but only while the activity's scrollOnLayout flag is set.
 */
package com.js.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class AreaScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VideoDepotActivity.DepotAdapter.MenuHolder holder;
    final TextView view;

    AreaScrollLayoutListener(VideoDepotActivity.DepotAdapter.MenuHolder holder, TextView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this run once per registration, on the first layout pass where
        // getLeft is known.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (holder.adapter.activity.scrollOnLayout) {
            holder.mAreaScrollLayout.scrollTo(view.getLeft(), 0);
        }
    }
}
