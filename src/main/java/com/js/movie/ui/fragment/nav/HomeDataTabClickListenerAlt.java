/*
 * Sends a debounced tab click from a second bound view to the same OnTabClick handler, so both
 * views share one click path.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDataTabClickListenerAlt
  extends DebouncingOnClickListener
{
  final HomeDataFragment_ViewBinding binding;
  final HomeDataFragment fragment;
  
  HomeDataTabClickListenerAlt(HomeDataFragment_ViewBinding paramHomeDataFragment_ViewBinding, HomeDataFragment paramHomeDataFragment)
  {
    this.binding = paramHomeDataFragment_ViewBinding;
    this.fragment = paramHomeDataFragment;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // The handler gets the tapped view and tells the two sources apart by it.
    this.fragment.OnTabClick(paramView);
  }
}
