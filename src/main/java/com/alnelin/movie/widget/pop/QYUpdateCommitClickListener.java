/*
 * Passes a tap on the confirm button to the window, which tells both of its confirm listeners; the
 * debouncing base ignores a repeat tap that comes too quickly.
 */
package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the update window's confirm button; forwards to commitUpdateNotification.
 */
class QYUpdateCommitClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;
  final QYUpdateWindow window;

  QYUpdateCommitClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.commitUpdateNotification(view);
  }
}
