/*
 * Sends a debounced click from a bound view of a vertical video row to the holder's OnClick,
 * passing the clicked view, so a quick second tap is filtered out first.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalBindClickListener
  extends DebouncingOnClickListener
{
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;
  
  VideoVerticalBindClickListener(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding paramVideoVerticalHolder_ViewBinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder paramVideoVerticalHolder)
  {
    this.binding = paramVideoVerticalHolder_ViewBinding;
    this.holder = paramVideoVerticalHolder;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // The holder gets the view itself, which lets one handler serve several bound views of the
    // row.
    this.holder.OnClick(paramView);
  }
}
