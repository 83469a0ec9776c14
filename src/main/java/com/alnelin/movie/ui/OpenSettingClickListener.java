/*
 * Dialog button listener: a click first dismisses the dialog it was given, then starts
 * SettingActivity, using the stored activity both as context and as launcher.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

class OpenSettingClickListener implements View.OnClickListener {
    final DownloadingVideoActivity activity;
    final AlertDialog dialog;

    OpenSettingClickListener(DownloadingVideoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
