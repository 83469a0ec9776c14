/*
 * Handles a tap on a time label in the adapter's menu row. It clears the old time highlight in
 * both maps, marks the tapped label and its match in timeViews, and stores the text as
 * selectedTime. It then scrolls the activity's time strip and refreshes with fromMenu false.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.TextView;

class TimeMenuClickListener implements View.OnClickListener {
    final VideoDepotActivity.DepotAdapter.MenuHolder holder;

    TimeMenuClickListener(VideoDepotActivity.DepotAdapter.MenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Both old highlights are cleared before selectedTime is overwritten, because once it is
        // overwritten the old key is lost.
        if (holder.adapter.activity.timeMenuViews.containsKey(holder.adapter.activity.selectedTime)) {
            ((TextView) holder.adapter.activity.timeMenuViews.get(holder.adapter.activity.selectedTime)).setSelected(false);
        }

        if (holder.adapter.activity.timeViews.containsKey(holder.adapter.activity.selectedTime)) {
            ((TextView) holder.adapter.activity.timeViews.get(holder.adapter.activity.selectedTime)).setSelected(false);
        }

        view.setSelected(true);
        holder.adapter.activity.selectedTime = ((TextView) view).getText().toString();

        if (holder.adapter.activity.timeViews.containsKey(holder.adapter.activity.selectedTime)) {
            ((TextView) holder.adapter.activity.timeViews.get(holder.adapter.activity.selectedTime)).setSelected(true);
        }

        // This scrolls the activity's mTimeMenuRecycle, not the holder's own time strip.
        holder.adapter.activity.mTimeMenuRecycle.scrollTo(view.getLeft(), 0);

        if (holder.adapter.activity.swipeRefreshLayout != null)
            holder.adapter.activity.swipeRefreshLayout.setRefreshing(true);

        // Setting this to false stops the holder's layout listener from scrolling its time strip
        // after the refresh.
        holder.adapter.activity.fromMenu = false;
        holder.adapter.activity.onRefresh();
    }
}
