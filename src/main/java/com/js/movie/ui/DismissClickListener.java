/*
 * Click listener that dismisses the dialog it was created with; the tap does nothing else.
 */
package com.js.movie.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  private final VideoCacheActivity activity;

  private final android.support.v7.app.u2cb dialog;

  DismissClickListener(VideoCacheActivity activity, android.support.v7.app.u2cb dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View p0) {
    dialog.dismiss();
  }
}
