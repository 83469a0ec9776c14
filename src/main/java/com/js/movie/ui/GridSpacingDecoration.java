/*
 * Item decoration that gives every item a 12 pixel inset on all four sides, regardless of its
 * position or the adapter state.
 */
package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  private final VideoCacheActivity activity;

  GridSpacingDecoration(VideoCacheActivity activity) {
    this.activity = activity;
  }

  @Override public void getItemOffsets(Rect p0, View p1, RecyclerView p2, RecyclerView.State p3) {
    p0.set(12, 12, 12, 12);
  }
}
