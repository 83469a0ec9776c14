/*
 * Scrolls the area menu of a VideoDepotActivity to a given TextView's left edge once that view has
 * been laid out.
 */
package com.alnelin.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class AreaScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VideoDepotActivity activity;
    final TextView view;

    AreaScrollOnLayoutListener(VideoDepotActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Without this removal, every later layout would snap the menu back to this view.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.mAreaMenuRecycle.scrollTo(view.getLeft(), 0);
    }
}
