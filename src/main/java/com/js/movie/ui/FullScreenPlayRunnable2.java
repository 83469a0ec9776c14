/*
 * Calls restoreAfterLayout on the shared SmallVideoManager instance when run; the stored activity
 * field is not read.
 */
package com.js.movie.ui;

import com.js.movie.media.SmallVideoManager;

class FullScreenPlayRunnable2 implements Runnable {
  final FullScreenPlayVideoActivity activity;

  FullScreenPlayRunnable2(FullScreenPlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    SmallVideoManager.getInstance().restoreAfterLayout();
  }
}
