/*
 * Handles a tap on an area entry in a VideoDepotActivity filter menu. It moves the highlight to
 * the tapped view and its twin in selectedAreaViews, records the tapped text as selectedArea and
 * scrolls the menu to it. It then resets the list and starts a forced refresh.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.TextView;

class AreaMenuClickListener implements android.view.View.OnClickListener {

    final VideoDepotActivity activity;

    AreaMenuClickListener(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The old highlight is cleared under the previous selectedArea before that value is
        // replaced. Both maps are keyed by the area text.
        if (activity.areaViews.containsKey(activity.selectedArea)) {
            activity.areaViews.get(activity.selectedArea).setSelected(false);
        }
        if (activity.selectedAreaViews.containsKey(activity.selectedArea)) {
            activity.selectedAreaViews.get(activity.selectedArea).setSelected(false);
        }
        v.setSelected(true);
        activity.selectedArea = ((TextView)v).getText().toString();
        if (activity.selectedAreaViews.containsKey(activity.selectedArea)) {
            activity.selectedAreaViews.get(activity.selectedArea).setSelected(true);
        }
        activity.mAreaMenuRecycle.smoothScrollTo(v.getLeft(), 0);
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(true);
        }
        if (activity.mMenuLayout != null) {
            activity.mMenuLayout.setVisibility(View.INVISIBLE);
        }
        if (activity.recyclerView != null) {
            activity.recyclerView.scrollToPosition(0);
        }
        // forceRefresh is set before onRefresh is called, so onRefresh sees it as true.
        activity.forceRefresh = true;
        activity.onRefresh();
    }
}
