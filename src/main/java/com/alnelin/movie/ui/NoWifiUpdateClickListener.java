/*
 * Starts the background update download from the right button of the no-Wi-Fi prompt, using the
 * confirm listener's activity and version info.
 */
package com.alnelin.movie.ui;

import android.view.View;

class NoWifiUpdateClickListener implements View.OnClickListener {

    final UpdateWindowConfirmListener confirmListener;

    NoWifiUpdateClickListener(UpdateWindowConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    @Override
    public void onClick(View view) {
        confirmListener.activity.downloadUpdateInBackground(confirmListener.info, true);
    }
}
