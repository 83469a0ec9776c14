/*
 * Sends clicks on a vertical video item's view to the holder's OnClick through ButterKnife's
 * debouncing listener, so a second tap arriving before clicks are re-enabled is ignored.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener2 extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;

  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;

  VideoVerticalClickListener2(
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
