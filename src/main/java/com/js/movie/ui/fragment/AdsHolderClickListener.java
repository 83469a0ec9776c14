/*
 * Forwards debounced clicks on a bound view to the VideoSortFragment AdsHolder's OnClick, passing
 * the clicked view through. The butterknife base class filters rapid repeat clicks before doClick
 * runs.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener extends DebouncingOnClickListener {
  final com.js.movie.ui.fragment.VideoSortFragment.AdsHolder holder;
  final VideoSortFragment$AdsHolder_ViewBinding binding;

  AdsHolderClickListener(VideoSortFragment$AdsHolder_ViewBinding binding, com.js.movie.ui.fragment.VideoSortFragment.AdsHolder adsholder) {
    this.binding = binding;
    this.holder = adsholder;
  }

  @Override
  public void doClick(View view) {
    holder.OnClick(view);
  }
}
