/*
 * Handles a tap on a genre entry in a VideoDepotActivity filter menu. The genre key comes from the
 * view's tag under R.id.genres_key and the display name from its text. The key indexes genreViews
 * and selectedGenreViews, so the highlight moves to the matching pair. The menu then scrolls to
 * the view, the refresh spinner shows, the menu layout hides, the list returns to the top, and
 * onRefresh runs with forceRefresh set.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.TextView;

import com.alnelin.R;

class GenresMenuClickListener implements android.view.View.OnClickListener {

    final VideoDepotActivity activity;

    GenresMenuClickListener(VideoDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Deselect under the old key before selectedGenreKey is overwritten, or the old views stay
        // highlighted.
        if (activity.genreViews.containsKey(activity.selectedGenreKey)) {
            activity.genreViews.get(activity.selectedGenreKey).setSelected(false);
        }
        if (activity.selectedGenreViews.containsKey(activity.selectedGenreKey)) {
            activity.selectedGenreViews.get(activity.selectedGenreKey).setSelected(false);
        }
        v.setSelected(true);
        // The tag must be a String or null, or this cast throws ClassCastException.
        activity.selectedGenreKey = (String) v.getTag(R.id.genres_key);
        activity.selectedGenreName = ((TextView)v).getText().toString();
        if (activity.selectedGenreViews.containsKey(activity.selectedGenreKey)) {
            activity.selectedGenreViews.get(activity.selectedGenreKey).setSelected(true);
        }
        // This scroll jumps at once, where the area menu's scroll animates.
        activity.mGenresMenuRecycle.scrollTo(v.getLeft(), 0);
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(true);
        }
        if (activity.mMenuLayout != null) {
            activity.mMenuLayout.setVisibility(View.INVISIBLE);
        }
        if (activity.recyclerView != null) {
            activity.recyclerView.scrollToPosition(0);
        }
        activity.forceRefresh = true;
        activity.onRefresh();
    }
}
