package com.alnelin.movie.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Loads the next ad page once scrolling stops near the end of the list, unless a page is still
 * loading or no more ads remain.
 */
class GDTContentScrollListener extends RecyclerView.OnScrollListener {
  private final GDTContentStreamFragment fragment;

  GDTContentScrollListener(GDTContentStreamFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int state) {
    super.onScrollStateChanged(recyclerView, state);
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
      int lastPosition = layoutManager.findLastVisibleItemPosition();
      //加载更多
      if (lastPosition >= recyclerView.getLayoutManager().getItemCount() - 2 && !fragment.refreshHint && !fragment.isLoading) {
        fragment.pageNumber++;
        fragment.loadAdPage(fragment.pageNumber, true);
      }
    }
  }
}
