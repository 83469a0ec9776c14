/*
 * Confirms the choice to download without Wi-Fi. It closes the dialog, turns on the settings
 * switch with auto-check enabled, and saves true under the NO_WIFI_DOWN key.
 */
package com.alnelin.movie.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alnelin.movie.AppContext;

class SettingWifiConfirmClickListener implements View.OnClickListener {
  final SettingActivity activity;
  final AlertDialog dialog;

  SettingWifiConfirmClickListener(SettingActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    activity.mSwitch.setAutoCheck(true);
    activity.mSwitch.setChecked(true);
    AppContext.putBoolean("NO_WIFI_DOWN", true);
  }
}
