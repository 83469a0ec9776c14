/*
 * Right-button handler for the no-Wi-Fi prompt built in UpdateConfirmListener; it starts the APK
 * download using that listener's activity and versionInfo.
 */
package com.js.movie.ui;

import android.view.View;

class DownloadConfirmClickListener implements View.OnClickListener {
    final UpdateConfirmListener owner;

    DownloadConfirmClickListener(UpdateConfirmListener updateConfirmListener) {
        this.owner = updateConfirmListener;
    }

    @Override
    public void onClick(View v) {
        owner.activity.downloadApk(owner.versionInfo, true);
    }
}
