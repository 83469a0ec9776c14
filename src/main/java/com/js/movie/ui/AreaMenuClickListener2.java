/*
 * Handles a tap on an area filter chip. It moves the selected state from the old area to the
 * tapped chip in both chip maps, records the chip's text as the new area name and reloads the
 * list.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.TextView;

class AreaMenuClickListener2 implements View.OnClickListener {
    final VideoDepotActivity.DepotAdapter.MenuHolder holder;

    AreaMenuClickListener2(VideoDepotActivity.DepotAdapter.MenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clear the previous area's selection in both the in-list chips and the menu chips. The
        // containsKey checks skip a map that has no chip for that name.
        if (holder.adapter.activity.areaViews.containsKey(holder.adapter.activity.areaName)) {
            holder.adapter.activity.areaViews.get(holder.adapter.activity.areaName).setSelected(false);
        }
        if (holder.adapter.activity.areaMenuViews.containsKey(holder.adapter.activity.areaName)) {
            holder.adapter.activity.areaMenuViews.get(holder.adapter.activity.areaName).setSelected(false);
        }
        v.setSelected(true);
        // The chip's visible text is the key into both maps. The next block mirrors the new
        // selection onto the in-list chip that has the same name.
        holder.adapter.activity.areaName = ((TextView) v).getText().toString();
        if (holder.adapter.activity.areaViews.containsKey(holder.adapter.activity.areaName)) {
            holder.adapter.activity.areaViews.get(holder.adapter.activity.areaName).setSelected(true);
        }
        holder.adapter.activity.mAreaMenuRecycle.scrollTo(v.getLeft(), 0);
        if (null != holder.adapter.activity.swipeRefreshLayout) {
            holder.adapter.activity.swipeRefreshLayout.setRefreshing(true);
        }
        // With scrollOnLayout false, the global-layout listeners in this package leave their chip
        // rows where they are.
        holder.adapter.activity.scrollOnLayout = false;
        holder.adapter.activity.onRefresh();
    }
}
