/*
 * Passes debounced clicks on the bound back control to SortHomeFragment.goBack along with the
 * clicked view.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class SortHomeBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  private final SortHomeFragment_ViewBinding binding;

  private final SortHomeFragment fragment;

  SortHomeBackClickListener(SortHomeFragment_ViewBinding binding, SortHomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.goBack(view);
  }
}
