/*
 * Passes debounced clicks on a bound view to the LiveFragment adapter's AdsHolder OnClick, with
 * the clicked view. The butterknife base class drops repeat clicks that come too quickly.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveAdsHolderClickListener extends DebouncingOnClickListener {
  final com.js.movie.ui.fragment.LiveFragment.LiveAdapter.AdsHolder holder;
  final LiveFragment$LiveAdapter$AdsHolder_ViewBinding binding;

  LiveAdsHolderClickListener(LiveFragment$LiveAdapter$AdsHolder_ViewBinding binding, com.js.movie.ui.fragment.LiveFragment.LiveAdapter.AdsHolder adsholder) {
    this.binding = binding;
    this.holder = adsholder;
  }

  @Override
  public void doClick(View view) {
    holder.OnClick(view);
  }
}
