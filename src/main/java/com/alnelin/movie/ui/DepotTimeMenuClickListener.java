/*
 * Handles a tap on a time label in the activity's floating menu. It clears the old time highlight
 * in both maps, marks the tapped label and its match in timeMenuViews, and stores the label text
 * as selectedTime. It then hides the floating menu, jumps the list back to the top and refreshes
 * with fromMenu set.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.TextView;

class DepotTimeMenuClickListener implements View.OnClickListener {
    final VideoDepotActivity activity;

    DepotTimeMenuClickListener(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both old highlights are cleared before selectedTime is overwritten, because once it is
        // overwritten the old key is lost.
        if (activity.timeViews.containsKey(activity.selectedTime)) {
            ((TextView) activity.timeViews.get(activity.selectedTime)).setSelected(false);
        }

        if (activity.timeMenuViews.containsKey(activity.selectedTime)) {
            ((TextView) activity.timeMenuViews.get(activity.selectedTime)).setSelected(false);
        }

        view.setSelected(true);
        activity.selectedTime = ((TextView) view).getText().toString();

        if (activity.timeMenuViews.containsKey(activity.selectedTime)) {
            ((TextView) activity.timeMenuViews.get(activity.selectedTime)).setSelected(true);
        }

        // Unlike the in-list handlers, this animates the strip scroll.
        activity.mTimeMenuRecycle.smoothScrollTo(view.getLeft(), 0);

        if (activity.swipeRefreshLayout != null) activity.swipeRefreshLayout.setRefreshing(true);

        if (activity.mMenuLayout != null) activity.mMenuLayout.setVisibility(View.INVISIBLE);
        if (activity.recyclerView != null) activity.recyclerView.scrollToPosition(0);

        // Setting this to true lets the in-list strips' layout listeners scroll to their labels
        // after the refresh.
        activity.fromMenu = true;
        activity.onRefresh();
    }
}
