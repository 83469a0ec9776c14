/*
 * Forwards a debounced click on the left button to RequestWindow.leftClicked, which dismisses
 * first and then calls any left listener in params.
 */
package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestLeftClickListener extends DebouncingOnClickListener {
  final RequestWindow_ViewBinding binding;
  final RequestWindow window;

  RequestLeftClickListener(RequestWindow_ViewBinding binding, RequestWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.leftClicked(view);
  }
}
