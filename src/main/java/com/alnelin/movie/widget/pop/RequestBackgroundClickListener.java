/*
 * Forwards a debounced click on the content layout to RequestWindow.backgroundClickListener, whose
 * body is empty, so the only effect is that the layout takes the tap.
 */
package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestBackgroundClickListener extends DebouncingOnClickListener {
  final RequestWindow_ViewBinding binding;
  final RequestWindow window;

  RequestBackgroundClickListener(RequestWindow_ViewBinding binding, RequestWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.backgroundClickListener(view);
  }
}
