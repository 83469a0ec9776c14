/*
 * Tells the depot list's GridLayoutManager how many columns each adapter position covers, based on
 * the view type the adapter reports for that position.
 */
package com.js.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class DepotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VideoDepotActivity.DepotAdapter adapter;
    final GridLayoutManager manager;

    DepotSpanSizeLookup(VideoDepotActivity.DepotAdapter adapter, GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 0 takes a single column, every other type spans the full row
        switch (adapter.getItemViewType(position)) {
            case 0:
                return 1;
            default:
                // The span count is read from the manager on each call, so with 3 columns any
                // non-zero type gets a span of 3.
                return manager.getSpanCount();
        }
    }
}
