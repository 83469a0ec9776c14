package com.alnelin.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VideoCacheActivity.CacheAdapter gridAdapter;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(VideoCacheActivity.CacheAdapter adapter, GridLayoutManager layoutManager) {
        this.gridAdapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int type = gridAdapter.getItemViewType(position);
        // Items of view type 101 get the span count from layoutManager.getSpanCount(). Every other item takes
        // one span.
        if (type == 101) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
