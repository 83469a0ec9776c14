/*
 * Passes a tap on the close button to the window's close handling. DebouncingOnClickListener drops
 * repeat taps that come too quickly, and the binding reference is stored but not read here.
 */
package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the update window's close button; forwards to closeUpdateNotification.
 */
class QYUpdateCloseClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;
  final QYUpdateWindow window;

  QYUpdateCloseClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.closeUpdateNotification(view);
  }
}
