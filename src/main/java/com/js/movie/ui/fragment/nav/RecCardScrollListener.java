/*
 * Passes every scroll step of the card list to the fragment's static onCardsScrolled, together
 * with the list that moved. Changes in scroll state only get the default handling.
 */
package com.js.movie.ui.fragment.nav;

import android.support.v7.widget.RecyclerView;

class RecCardScrollListener
  extends RecyclerView.OnScrollListener
{
  final HomeRecFragment fragment;
  
  RecCardScrollListener(HomeRecFragment paramHomeRecFragment)
  {
    this.fragment = paramHomeRecFragment;
  }
  
  @Override
  public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt)
  {
    super.onScrollStateChanged(paramRecyclerView, paramInt);
  }
  
  @Override
  public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2)
  {
    super.onScrolled(paramRecyclerView, paramInt1, paramInt2);
    // This runs on every scroll callback, so the fragment method is called often while the list
    // moves.
    HomeRecFragment.onCardsScrolled(this.fragment, paramRecyclerView);
  }
}
