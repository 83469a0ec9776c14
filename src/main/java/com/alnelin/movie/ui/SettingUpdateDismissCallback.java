/*
 * When the update window reports that it should close, dismisses the activity's updateWindow; that
 * field must be non-null at that moment.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.widget.pop.QYUpdateWindow;

class SettingUpdateDismissCallback implements QYUpdateWindow.DismissCallback {
  final SettingActivity activity;

  SettingUpdateDismissCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.updateWindow.dismiss();
  }
}
