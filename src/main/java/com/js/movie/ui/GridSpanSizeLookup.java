/*
 * Tells a GridLayoutManager how many spans each adapter position takes, by asking the
 * VideoCacheAdapter for its view type. The span count is read from the manager on each call, so it
 * follows later changes to it. With a count of 3, a type 101 item gets 3 and any other item gets
 * 1.
 */
package com.js.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  private final VideoCacheActivity.VideoCacheAdapter itemTypeProvider;

  private final GridLayoutManager layoutManager;

  GridSpanSizeLookup(VideoCacheActivity.VideoCacheAdapter itemTypeProvider,
                     GridLayoutManager layoutManager) {
    this.itemTypeProvider = itemTypeProvider;
    this.layoutManager = layoutManager;
  }

  @Override public int getSpanSize(int position) {
    // items of view type 101 take the whole row
    return itemTypeProvider.getItemViewType(position) == 101 ? layoutManager.getSpanCount() : 1;
  }
}
