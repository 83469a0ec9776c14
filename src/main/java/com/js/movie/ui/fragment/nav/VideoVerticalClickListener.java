/*
 * Sends a debounced click from another bound view of a vertical video row to the holder's OnClick,
 * the same handler the other vertical-row listener uses.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalClickListener
  extends DebouncingOnClickListener
{
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;
  
  VideoVerticalClickListener(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding paramVideoVerticalHolder_ViewBinding, HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder paramVideoVerticalHolder)
  {
    this.binding = paramVideoVerticalHolder_ViewBinding;
    this.holder = paramVideoVerticalHolder;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // Passing the view lets the shared OnClick tell this source apart from the other bound views.
    this.holder.OnClick(paramView);
  }
}
