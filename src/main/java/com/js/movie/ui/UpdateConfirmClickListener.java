/*
 * Starts the update download with true when the confirm button of the mobile-data warning is
 * clicked.
 */
package com.js.movie.ui;

import android.view.View;

class UpdateConfirmClickListener implements View.OnClickListener {
    final UpdateWindowCallback parent;

    UpdateConfirmClickListener(UpdateWindowCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onClick(View v) {
        parent.activity.downloadUpdate(parent.versionInfo, true);
    }
}
