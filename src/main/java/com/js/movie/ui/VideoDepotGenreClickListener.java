/*
 * Handles a tap on a genre tag in the video depot screen. It moves the selected state from the old
 * genre to the tapped one in both the genreViews and menuViews maps, and records the new genre key
 * and label. It then resets the list and refreshes with filterChanged set.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.TextView;

import com.js.movie.R;

class VideoDepotGenreClickListener implements View.OnClickListener {
    final VideoDepotActivity activity;

    VideoDepotGenreClickListener(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both maps are keyed by the genre key, so the old highlights must be cleared before
        // selectedGenre is overwritten below.
        if (this.activity.genreViews.containsKey(this.activity.selectedGenre)) {
            ((TextView)this.activity.genreViews.get(this.activity.selectedGenre)).setSelected(false);
        }

        if (this.activity.menuViews.containsKey(this.activity.selectedGenre)) {
            ((TextView)this.activity.menuViews.get(this.activity.selectedGenre)).setSelected(false);
        }

        view.setSelected(true);
        // The key comes from the view's R.id.genres_key tag; a view without that tag makes
        // selectedGenre null.
        this.activity.selectedGenre = (String)view.getTag(R.id.genres_key);
        this.activity.selectedGenreName = ((TextView)view).getText().toString();
        if (this.activity.menuViews.containsKey(this.activity.selectedGenre)) {
            ((TextView)this.activity.menuViews.get(this.activity.selectedGenre)).setSelected(true);
        }

        // Scrolls the genre menu to the tapped view's left edge, shows the refresh spinner, hides
        // the menu layout and calls ʽ(0) on the list before onRefresh.
        this.activity.mGenresMenuRecycle.scrollTo(view.getLeft(), 0);
        if (this.activity.swipeRefreshLayout != null) {
            this.activity.swipeRefreshLayout.setRefreshing(true);
        }

        if (this.activity.mMenuLayout != null) {
            this.activity.mMenuLayout.setVisibility(View.INVISIBLE);
        }

        if (this.activity.recyclerView != null) {
            this.activity.recyclerView.ʽ(0);
        }

        this.activity.filterChanged = true;
        this.activity.onRefresh();
    }
}
