/*
 * One-shot layout listener that scrolls the activity's time strip to the given label's left edge
 * once that edge is known after layout. It removes itself first, so it runs only once.
 */
package com.alnelin.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class DepotTimeMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VideoDepotActivity activity;
    final TextView view;

    DepotTimeMenuLayoutListener(VideoDepotActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.mTimeMenuRecycle.scrollTo(view.getLeft(), 0);
    }
}
