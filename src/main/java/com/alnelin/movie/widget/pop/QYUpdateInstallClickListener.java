package com.alnelin.movie.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the update window's progress bar, which becomes the install button once the
 * download is done; forwards to installApk.
 */
class QYUpdateInstallClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;
  final QYUpdateWindow window;

  QYUpdateInstallClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.installApk(view);
  }
}
