/*
 * Scrolls the genre menu of a VideoDepotActivity to a given TextView's left edge once that view
 * has been laid out.
 */
package com.alnelin.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class GenresScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VideoDepotActivity activity;
    final TextView view;

    GenresScrollOnLayoutListener(VideoDepotActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the scroll run once, not on every later layout.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        activity.mGenresMenuRecycle.scrollTo(view.getLeft(), 0);
    }
}
