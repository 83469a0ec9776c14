/*
 * Click listener that dismisses its dialog and then opens SettingActivity, using the
 * VideoCacheActivity it holds as the context.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
  private final VideoCacheActivity activity;

  private final android.support.v7.app.u2cb dialog;

  SettingClickListener(VideoCacheActivity activity, android.support.v7.app.u2cb dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View p0) {
    dialog.dismiss();
    activity.startActivity(new Intent(activity, SettingActivity.class));
  }
}
