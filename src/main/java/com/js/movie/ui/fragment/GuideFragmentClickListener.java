/*
 * Passes debounced clicks on a bound GuideFragment view to the fragment's OnClick, with the
 * clicked view. The butterknife base class drops rapid repeats.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideFragmentClickListener extends DebouncingOnClickListener {
  final GuideFragment fragment;
  final GuideFragment_ViewBinding binding;

  GuideFragmentClickListener(GuideFragment_ViewBinding binding, GuideFragment guidefragment) {
    this.binding = binding;
    this.fragment = guidefragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick(view);
  }
}
