package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced bridge from the right button to rightClicked. The binding is stored but not used here.
 */
class RequestRightClickListener extends DebouncingOnClickListener {
  final RequestWindow_ViewBinding binding;
  final RequestWindow window;

  RequestRightClickListener(RequestWindow_ViewBinding binding, RequestWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.rightClicked(view);
  }
}
