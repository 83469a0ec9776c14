/*
 * Keeps the depot screen's filter header in step with list scrolling. Each scroll step shows or
 * hides a one-line summary of the chosen genre, area and time, and the start of a drag slides the
 * full filter menu up out of view. The slide animator is kept in the activity's menuAnimator, and
 * VideoDepotMenuHideListener makes the menu invisible once the slide finishes.
 */
package com.js.movie.ui;

import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

class VideoDepotScrollListener extends RecyclerView.OnScrollListener {

    final VideoDepotActivity activity;

    VideoDepotScrollListener(VideoDepotActivity videoDepotActivity) {
        activity = videoDepotActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Of the value the layout manager returns here, only zero versus nonzero is used below.
        int scrollState = layoutManager.ˑ();
        // the filter summary is shown once the list has left its top position
        boolean showMenu = scrollState != 0;

        if (showMenu) {
            // The genre is left out when its id is empty or "0" or it has no name. Otherwise it
            // ends with a separator, e.g. the name Action gives "Action · ".
            String genreName = TextUtils.isEmpty(activity.genreId) ||
                    "0".equals(activity.genreId) || TextUtils.isEmpty(activity.genreName) ? "" : activity.genreName + " · ";
            // The area is left out when empty or equal to the literal "全部" or "null". For example,
            // genre Action, a skipped area and time Latest give "Action · Latest".
            String areaName = TextUtils.isEmpty(activity.areaName) ||
                    "全部".equals(activity.areaName) || "null".equals(activity.areaName) ? "" : activity.areaName + " · ";
            String info = genreName + areaName + activity.timeName;

            activity.mMenuInfo.setText(info);
            activity.mMenuInfoLayout.setVisibility(View.VISIBLE);
        } else {
            activity.mMenuInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A new slide starts only if none exists yet, or if the last one has stopped and
            // translationY is back at 0 or more. Once the menu has slid up, translationY is
            // negative and further drags do nothing.
            if (activity.menuAnimator == null || (!activity.menuAnimator.isRunning() && activity.mMenuLayout.getTranslationY() >= 0f)) {

                // slide the filter menu up out of view
                activity.menuAnimator = ObjectAnimator.ofFloat(activity.mMenuLayout,
                        "translationY", -activity.mMenuLayout.getMeasuredHeight());
                activity.menuAnimator.addListener(new VideoDepotMenuHideListener(this));
                activity.menuAnimator.setDuration(300);
                activity.menuAnimator.setInterpolator(new FastOutSlowInInterpolator());
                activity.menuAnimator.start();
            }
        }
    }
}
