/*
 * On a swipe refresh, calls loadData(0, page) unless a load is already running; in that case it
 * only stops the refresh indicator so it does not keep spinning.
 */
package com.js.movie.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class VideoSortRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final VideoSortFragment fragment;

  VideoSortRefreshListener(VideoSortFragment videosortfragment) {
    this.fragment = videosortfragment;
  }

  @Override
  public void onRefresh() {
    if (!fragment.loading) {
      fragment.loadData(0, fragment.page);
    } else {
      fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
  }
}
