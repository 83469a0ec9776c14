/*
 * Handles a confirm click: it dismisses the u2cb, turns mSwitch on through setAutoCheck and
 * setChecked, and stores NO_WIFI_DOWN as true through AppContext so the choice persists.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.AppContext;

class NoWifiDownClickListener implements View.OnClickListener {

    final SettingActivity activity;
    final android.support.v7.app.u2cb dialog;

    NoWifiDownClickListener(SettingActivity activity, android.support.v7.app.u2cb dialog) {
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
