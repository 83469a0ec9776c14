/*
 * Click handler that closes its AlertDialog and then starts SettingActivity from the
 * VideoCacheActivity.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.view.View;

class DialogSettingClickListener implements View.OnClickListener {
    final VideoCacheActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    DialogSettingClickListener(VideoCacheActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so it is gone before SettingActivity opens.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
