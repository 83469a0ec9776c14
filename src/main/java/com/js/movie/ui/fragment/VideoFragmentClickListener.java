/*
 * Turns debounced clicks on a bound VideoFragment view into a call to the fragment's no-argument
 * OnClick, so the clicked view is not passed on.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoFragmentClickListener extends DebouncingOnClickListener {
  final VideoFragment fragment;
  final VideoFragment_ViewBinding binding;

  VideoFragmentClickListener(VideoFragment_ViewBinding binding, VideoFragment videofragment) {
    this.binding = binding;
    this.fragment = videofragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick();
  }
}
