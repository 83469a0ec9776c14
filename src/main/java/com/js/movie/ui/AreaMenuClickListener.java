/*
 * Handles a tap on an area tab in VideoDepotActivity. It moves the selection from the previously
 * selected area to the tapped one, in both the tab row and the item row, and scrolls the tab strip
 * to it. It then shows the refresh spinner, hides the menu layout, sets menuTriggered and asks the
 * activity to reload.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.TextView;

class AreaMenuClickListener implements View.OnClickListener {
  private final VideoDepotActivity activity;

  AreaMenuClickListener(VideoDepotActivity activity){this.activity=activity;}

  @Override
  public void onClick(View v) {
    // The old highlight has to be cleared while selectedArea still holds the previous label,
    // before it is overwritten below.
    if (activity.areaTabViews.containsKey(activity.selectedArea)) {
      activity.areaTabViews.get(activity.selectedArea).setSelected(false);
    }
    if (activity.areaItemViews.containsKey(activity.selectedArea)) {
      activity.areaItemViews.get(activity.selectedArea).setSelected(false);
    }
    v.setSelected(true);
    // The tapped tab's text becomes the key into both view maps, so the item view with the same
    // label is selected next.
    activity.selectedArea = ((TextView) v).getText().toString();
    if (activity.areaItemViews.containsKey(activity.selectedArea)) {
      activity.areaItemViews.get(activity.selectedArea).setSelected(true);
    }
    activity.mAreaMenuRecycle.smoothScrollTo(v.getLeft(), 0);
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
