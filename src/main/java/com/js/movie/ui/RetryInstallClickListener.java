/*
 * Confirm-button handler from the no-Wi-Fi prompt that starts the update download with the
 * parent's version info and the flag true.
 */
package com.js.movie.ui;

import android.view.View;

class RetryInstallClickListener implements View.OnClickListener {
    final UpdateWindowCallback2 parent;

    RetryInstallClickListener(UpdateWindowCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.downloadUpdateDefault(parent.info, true);
    }

}
