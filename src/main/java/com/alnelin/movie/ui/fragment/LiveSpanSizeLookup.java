/*
 * Span sizes for the live grid: type 1 rows take the full span count, types 2, 3 and 4 take two
 * spans, and every other type takes one.
 */
package com.alnelin.movie.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

class LiveSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final LiveFragment.LiveAdapter adapter;
    final GridLayoutManager manager;
    LiveSpanSizeLookup(LiveFragment.LiveAdapter liveAdapter,GridLayoutManager gridLayoutManager)
    {
        adapter = liveAdapter;
        manager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        switch(adapter.getItemViewType(position)){
            case 1:
                // With a span count of 4, a title row spans 4 columns while a type 2 row spans 2.
                return manager.getSpanCount();
            case 2:
            case 3:
            case 4:
                return 2;
            default:
                return 1;
        }
    }
}
