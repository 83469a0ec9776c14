/*
 * Watches the depot grid while it scrolls. When the first visible item is not at position 0, it
 * shows a summary of the chosen genre, area and time; at the top it hides that summary. When a
 * drag starts, it slides the floating menu up by its measured height, and
 * DepotMenuAnimatorListener hides the menu when the slide ends. The animator is stored on the
 * activity so later drags can check whether it is still running.
 */
package com.alnelin.movie.ui;

import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

class DepotScrollListener extends RecyclerView.OnScrollListener {
    final VideoDepotActivity activity;

    DepotScrollListener(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Assumes a GridLayoutManager; any other layout manager throws a ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager.findFirstVisibleItemPosition() != 0) {
            // The genre is left out when its key is empty or "0" or its name is empty. Otherwise
            // it gets a separator, e.g. "Comedy · ".
            String genre = TextUtils.isEmpty(activity.selectedGenreKey) || "0".equals(activity.selectedGenreKey)
                    || TextUtils.isEmpty(activity.selectedGenreName) ? "" : activity.selectedGenreName + " · ";
            // The area is left out when it is empty, the literal 全部 or the text "null". With genre
            // Comedy, area X and time T, the line reads "Comedy · X · T".
            String area = TextUtils.isEmpty(activity.selectedArea) || "全部".equals(activity.selectedArea)
                    || "null".equals(activity.selectedArea) ? "" : activity.selectedArea + " · ";
            activity.mMenuInfo.setText(genre + area + activity.selectedTime);
            activity.mMenuInfoLayout.setVisibility(View.VISIBLE);
        } else {
            activity.mMenuInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // && binds tighter than ||. So a new slide starts when no animator exists yet, or when
            // the current one has stopped and the menu is not already moved up.
            if (activity.menuAnimator == null || !activity.menuAnimator.isRunning()
                    && !(activity.mMenuLayout.getTranslationY() < 0)) {
                activity.menuAnimator = ObjectAnimator
                        .ofFloat(activity.mMenuLayout, "translationY", -activity.mMenuLayout.getMeasuredHeight());
                activity.menuAnimator.addListener(new DepotMenuAnimatorListener(this));
                activity.menuAnimator.setDuration(300);
                activity.menuAnimator.setInterpolator(new FastOutSlowInInterpolator());
                activity.menuAnimator.start();
            }
        }
    }
}
