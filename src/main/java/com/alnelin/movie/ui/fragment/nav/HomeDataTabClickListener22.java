/*
 * Passes debounced tab clicks from the fragment's view binding to HomeDataFragment.OnTabClick with
 * the clicked view, so rapid repeat taps reach the fragment once.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDataTabClickListener22 extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;

  final HomeDataFragment fragment;

  HomeDataTabClickListener22(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnTabClick(view);
  }
}
