/*
 * Sends debounced clicks on the bound reload control to SubjectFragment.reLoad.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class SubjectReloadClickListener extends butterknife.internal.DebouncingOnClickListener {
  private final SubjectFragment_ViewBinding binding;

  private final SubjectFragment fragment;

  SubjectReloadClickListener(SubjectFragment_ViewBinding binding, SubjectFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    this.fragment.reLoad();
  }
}
