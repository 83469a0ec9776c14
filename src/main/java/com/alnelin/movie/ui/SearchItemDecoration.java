/*
 * Gives every item in the search results list 16dp of space on its left and right and none above
 * or below, converting dp to pixels with the view's context.
 */
package com.alnelin.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnelin.movie.util.DeviceUtils;

class SearchItemDecoration extends RecyclerView.ItemDecoration {
  final SearchActivity activity;

  SearchItemDecoration(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.set(DeviceUtils.dpToPx(view.getContext(), 16.0F), 0, DeviceUtils.dpToPx(view.getContext(), 16.0F), 0);
  }
}
