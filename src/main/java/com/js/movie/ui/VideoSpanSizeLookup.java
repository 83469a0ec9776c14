/*
 * Span-size lookup for the search results GridLayoutManager, returning the same span for any
 * position, so no row type gets a different width.
 */
package com.js.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SearchActivity.VideoAdapter adapter;

    VideoSpanSizeLookup(SearchActivity.VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // every item spans three columns
        return 3;
    }
}
