/*
 * Passes a click on an ad row's bound view to the holder's OnClick. The DebouncingOnClickListener
 * base drops a repeated tap that arrives before it re-enables clicks, so the holder handles one
 * tap at a time.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener
  extends DebouncingOnClickListener
{
  final HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.AdsHolder holder;
  
  AdsHolderClickListener(HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding paramAdsHolder_ViewBinding, HomeRecFragment.RecRecycleAdapter.AdsHolder paramAdsHolder)
  {
    this.binding = paramAdsHolder_ViewBinding;
    this.holder = paramAdsHolder;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // The clicked view is passed through unchanged, so the holder can tell which bound view was
    // tapped.
    this.holder.OnClick(paramView);
  }
}
