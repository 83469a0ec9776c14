package com.alnelin.movie.ui;

import android.content.DialogInterface;

class GuideRetryClick implements DialogInterface.OnClickListener {
    final GuideActivity activity;

    GuideRetryClick(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * The permission dialog's "去设置" button: opens the app's system settings.
     */
    @Override
    public void onClick(DialogInterface dialog, final int which) {
        activity.openAppSettings();
    }
}
