/*
 * Routes debounced clicks on a bound VideoSortFragment view to clickRefresh, with the clicked
 * view. The butterknife base class drops repeat clicks in quick succession.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSortRefreshClickListener extends DebouncingOnClickListener {
  final VideoSortFragment fragment;
  final VideoSortFragment_ViewBinding binding;

  VideoSortRefreshClickListener(VideoSortFragment_ViewBinding binding, VideoSortFragment videosortfragment) {
    this.binding = binding;
    this.fragment = videosortfragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickRefresh(view);
  }
}
