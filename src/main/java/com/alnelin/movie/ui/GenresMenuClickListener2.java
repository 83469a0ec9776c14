/*
 * Handles a tap on a genre label in the adapter's menu row. Unlike area and time, the selection is
 * keyed by the genre key stored in the view's genres_key tag, while the visible text goes into
 * selectedGenreName. It updates both genre view maps, scrolls the strip and starts a refresh with
 * fromMenu false.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.TextView;

import com.alnelin.R;

class GenresMenuClickListener2 implements View.OnClickListener {
    final VideoDepotActivity.DepotAdapter.MenuHolder holder;

    GenresMenuClickListener2(VideoDepotActivity.DepotAdapter.MenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Old highlights are cleared while selectedGenreKey still holds the previous key.
        if (holder.adapter.activity.selectedGenreViews.containsKey(holder.adapter.activity.selectedGenreKey)) {
            ((TextView) holder.adapter.activity.selectedGenreViews.get(holder.adapter.activity.selectedGenreKey)).setSelected(false);
        }

        if (holder.adapter.activity.genreViews.containsKey(holder.adapter.activity.selectedGenreKey)) {
            ((TextView) holder.adapter.activity.genreViews.get(holder.adapter.activity.selectedGenreKey)).setSelected(false);
        }

        view.setSelected(true);
        // The tag must be a String. It is the key, not the label, that indexes both genre maps.
        holder.adapter.activity.selectedGenreKey = (String) view.getTag(R.id.genres_key);

        if (holder.adapter.activity.genreViews.containsKey(holder.adapter.activity.selectedGenreKey)) {
            ((TextView) holder.adapter.activity.genreViews.get(holder.adapter.activity.selectedGenreKey)).setSelected(true);
        }

        // The display name is stored separately; DepotScrollListener uses it for the summary line.
        holder.adapter.activity.selectedGenreName = ((TextView) view).getText().toString();
        holder.adapter.activity.mGenresMenuRecycle.scrollTo(view.getLeft(), 0);

        if (holder.adapter.activity.swipeRefreshLayout != null)
            holder.adapter.activity.swipeRefreshLayout.setRefreshing(true);

        // Setting this to false stops the holder's layout listener from scrolling the genre strip
        // after the refresh.
        holder.adapter.activity.fromMenu = false;
        holder.adapter.activity.onRefresh();
    }
}
