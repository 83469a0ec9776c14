/*
 * Hands debounced clicks on a tab view from the fragment's binding to HomeDataFragment.OnTabClick,
 * so a quick double tap is forwarded only once.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDataTabClickListener3 extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;

  final HomeDataFragment fragment;

  HomeDataTabClickListener3(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnTabClick(view);
  }
}
