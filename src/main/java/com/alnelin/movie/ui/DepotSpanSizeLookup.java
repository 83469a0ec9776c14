/*
 * Sets the grid cell widths for the depot adapter: items of view type 0 take one span, and every
 * other type spans the whole row.
 */
package com.alnelin.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class DepotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VideoDepotActivity.DepotAdapter adapter;
    final GridLayoutManager layoutManager;

    DepotSpanSizeLookup(VideoDepotActivity.DepotAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        int spanSize;

        // view type 0 takes a single span, every other type fills the whole row
        switch (adapter.getItemViewType(position)) {
            case 0:
                spanSize = 1;
                break;
            default:
                // The span count is read on every call. With 3 spans, a type-0 item gets 1 span
                // and any other type gets 3.
                spanSize = layoutManager.getSpanCount();
                break;
        }

        return spanSize;
    }
}
