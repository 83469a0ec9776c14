/*
 * Sends a debounced tab click from the bound view to the fragment's OnTabClick, which receives the
 * clicked view.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDataTabClickListener
  extends DebouncingOnClickListener
{
  final HomeDataFragment_ViewBinding binding;
  final HomeDataFragment fragment;
  
  HomeDataTabClickListener(HomeDataFragment_ViewBinding paramHomeDataFragment_ViewBinding, HomeDataFragment paramHomeDataFragment)
  {
    this.binding = paramHomeDataFragment_ViewBinding;
    this.fragment = paramHomeDataFragment;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // The view is passed so OnTabClick can tell which tab was tapped.
    this.fragment.OnTabClick(paramView);
  }
}
