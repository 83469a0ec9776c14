/*
 * Dialog button handler that calls the guide activity's openAppSettings; the dialog and which
 * arguments are not read.
 */
package com.alnelin.movie.ui;

import android.content.DialogInterface;

class PermissionSettingsListener implements DialogInterface.OnClickListener {
    final GuideActivity activity;

    PermissionSettingsListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
