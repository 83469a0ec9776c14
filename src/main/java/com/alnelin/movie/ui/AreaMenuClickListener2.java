/*
 * Handles a tap on an area label in the adapter's menu row. It moves the selection highlight from
 * the old area to the tapped one in both area view maps, records the label text as the new area,
 * scrolls the strip and starts a refresh. The selection is keyed by label text, so both maps must
 * use the same strings as keys.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.TextView;

class AreaMenuClickListener2 implements View.OnClickListener {
    final VideoDepotActivity.DepotAdapter.MenuHolder holder;

    AreaMenuClickListener2(VideoDepotActivity.DepotAdapter.MenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Both old highlights are cleared before selectedArea is overwritten, because once it is
        // overwritten the old key is lost.
        if (holder.adapter.activity.selectedAreaViews.containsKey(holder.adapter.activity.selectedArea)) {
            ((TextView) holder.adapter.activity.selectedAreaViews.get(holder.adapter.activity.selectedArea)).setSelected(false);
        }

        if (holder.adapter.activity.areaViews.containsKey(holder.adapter.activity.selectedArea)) {
            ((TextView) holder.adapter.activity.areaViews.get(holder.adapter.activity.selectedArea)).setSelected(false);
        }

        view.setSelected(true);
        holder.adapter.activity.selectedArea = ((TextView) view).getText().toString();

        // Mirrors the highlight onto the view with the same label in the other map, if there is
        // one.
        if (holder.adapter.activity.areaViews.containsKey(holder.adapter.activity.selectedArea)) {
            ((TextView) holder.adapter.activity.areaViews.get(holder.adapter.activity.selectedArea)).setSelected(true);
        }

        holder.adapter.activity.mAreaMenuRecycle.scrollTo(view.getLeft(), 0);

        if (holder.adapter.activity.swipeRefreshLayout != null)
            holder.adapter.activity.swipeRefreshLayout.setRefreshing(true);

        // Setting this to false stops the holder's layout listener from scrolling the area strip
        // after the refresh.
        holder.adapter.activity.fromMenu = false;
        holder.adapter.activity.onRefresh();
    }
}
