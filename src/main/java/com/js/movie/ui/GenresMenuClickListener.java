/*
 * Handles a tap on a genre filter chip. The old genre loses its selected state in both chip maps,
 * the tapped chip's tag becomes the genre id and its text the genre name, and the list reloads.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.TextView;

import com.js.movie.R;

class GenresMenuClickListener implements View.OnClickListener {
    final VideoDepotActivity.DepotAdapter.MenuHolder holder;

    GenresMenuClickListener(VideoDepotActivity.DepotAdapter.MenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Genre chips are keyed by id rather than by label, so these lookups use genreId.
        if (holder.adapter.activity.genreViews.containsKey(holder.adapter.activity.genreId)) {
            holder.adapter.activity.genreViews.get(holder.adapter.activity.genreId).setSelected(false);
        }
        if (holder.adapter.activity.genreMenuViews.containsKey(holder.adapter.activity.genreId)) {
            holder.adapter.activity.genreMenuViews.get(holder.adapter.activity.genreId).setSelected(false);
        }
        v.setSelected(true);
        // The id comes from the view tag stored under genres_key. A chip without that tag sets
        // genreId to null.
        holder.adapter.activity.genreId = (String) v.getTag(R.id.genres_key);
        if (holder.adapter.activity.genreViews.containsKey(holder.adapter.activity.genreId)) {
            holder.adapter.activity.genreViews.get(holder.adapter.activity.genreId).setSelected(true);
        }
        // The label is kept separately because VideoDepotScrollListener builds its summary text
        // from genreName.
        holder.adapter.activity.genreName = ((TextView) v).getText().toString();
        holder.adapter.activity.mGenresMenuRecycle.scrollTo(v.getLeft(), 0);
        if (null != holder.adapter.activity.swipeRefreshLayout) {
            holder.adapter.activity.swipeRefreshLayout.setRefreshing(true);
        }
        // With scrollOnLayout off, the genre row stays where the user tapped when the layout
        // listeners fire.
        holder.adapter.activity.scrollOnLayout = false;
        holder.adapter.activity.onRefresh();
    }
}
