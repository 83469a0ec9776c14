/*
 * Passes every scroll of the recommendation RecyclerView to the static
 * HomeRecFragment.onRecScrolled, together with the fragment this listener was built for; scroll
 * state changes go only to the base class.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.support.v7.widget.RecyclerView;

class HomeRecScrollListener extends RecyclerView.OnScrollListener {
  final HomeRecFragment fragment;

  HomeRecScrollListener(HomeRecFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    HomeRecFragment.onRecScrolled(fragment, recyclerView);
  }
}
