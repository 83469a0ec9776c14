/*
 * Sends debounced clicks on the bound back control to FLFragment.onBack, passing no view or other
 * click details.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class FLFragmentBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  private final FLFragment_ViewBinding binding;

  private final FLFragment fragment;

  FLFragmentBackClickListener(FLFragment_ViewBinding binding, FLFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.onBack();
  }
}
