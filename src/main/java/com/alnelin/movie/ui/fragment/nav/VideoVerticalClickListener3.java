/*
 * Routes debounced clicks from the vertical video binding to VideoVerticalHolder.OnClick, passing
 * the clicked view; repeat taps that come before the debouncing base re-enables clicks are
 * dropped.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener3 extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;

  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;

  VideoVerticalClickListener3(
      HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.OnClick(view);
  }
}
