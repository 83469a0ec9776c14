/*
 * Dialog button listener that calls GuideActivity.openAppSettings, whichever button index it is
 * given.
 */
package com.alnelin.movie.ui;

import android.content.DialogInterface;

class GuideRetryClick implements DialogInterface.OnClickListener {
    final GuideActivity activity;

    GuideRetryClick(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        activity.openAppSettings();
    }
}
