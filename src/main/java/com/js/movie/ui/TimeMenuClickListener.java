/*
 * Handles a tap on a time tab in VideoDepotActivity. It moves the selection from the previously
 * selected time to the tapped one, in both the tab row and the item row, and scrolls the time
 * strip to it. It then shows the refresh spinner, hides the menu layout, sets menuTriggered and
 * asks the activity to reload.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.TextView;

class TimeMenuClickListener implements View.OnClickListener {
  private final VideoDepotActivity activity;

  TimeMenuClickListener(VideoDepotActivity activity){this.activity=activity;}

  @Override
  public void onClick(View v) {
    // Cleared while selectedTime still names the previous tab; after the reassignment below, that
    // label is lost.
    if (activity.timeTabViews.containsKey(activity.selectedTime)) {
      activity.timeTabViews.get(activity.selectedTime).setSelected(false);
    }
    if (activity.timeItemViews.containsKey(activity.selectedTime)) {
      activity.timeItemViews.get(activity.selectedTime).setSelected(false);
    }
    v.setSelected(true);
    // The tab's text is the key shared by timeTabViews and timeItemViews, so the matching item
    // view is selected next.
    activity.selectedTime = ((TextView) v).getText().toString();
    if (activity.timeItemViews.containsKey(activity.selectedTime)) {
      activity.timeItemViews.get(activity.selectedTime).setSelected(true);
    }
    activity.mTimeMenuRecycle.smoothScrollTo(v.getLeft(), 0);

    if (activity.swipeRefreshLayout != null) {
      activity.swipeRefreshLayout.setRefreshing(true);
    }
    if (activity.mMenuLayout != null) {
      activity.mMenuLayout.setVisibility(View.INVISIBLE);
    }
    if (activity.recyclerView != null) {
      activity.recyclerView.ʽ(0);
    }
    activity.menuTriggered = true;
    activity.onRefresh();
  }
}
