/*
 * One-shot layout listener that, once the genre label has been laid out, scrolls the holder's
 * genre strip to that label's left edge, but only when the activity's fromMenu flag is set.
 */
package com.alnelin.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class GenresMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final VideoDepotActivity.DepotAdapter.MenuHolder holder;
    final TextView view;

    GenresMenuLayoutListener(VideoDepotActivity.DepotAdapter.MenuHolder holder, TextView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first so it runs only once; getLeft is only meaningful after layout.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (holder.adapter.activity.fromMenu)
            holder.mGenresScrollLayout.scrollTo(view.getLeft(), 0);
    }
}
