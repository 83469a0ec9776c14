/*
 * Pull-to-refresh callback for VideoSortFragment that calls loadVideos with 0 and the current page
 * unless a load is already running.
 */
package com.alnelin.movie.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class VideoSortRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VideoSortFragment fragment;
    VideoSortRefreshListener(VideoSortFragment videoSortFragment){
        fragment = videoSortFragment;
    }
    @Override
    public void onRefresh() {
        if (!fragment.loading) {
            fragment.loadVideos(0, fragment.page);
        } else {
            // While a load is running the spinner is stopped at once and no second request starts.
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
