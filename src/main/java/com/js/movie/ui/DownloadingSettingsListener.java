/*
 * Button listener for a dialog on the downloading-video screen that closes the dialog and then
 * opens the settings screen, launched from the activity it was given.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

class DownloadingSettingsListener implements View.OnClickListener {
    final DownloadingVideoActivity activity;
    final AlertDialog dialog;

    DownloadingSettingsListener(DownloadingVideoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the new screen starts, so it is not left showing over the
        // downloading screen.
        dialog.dismiss();
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
