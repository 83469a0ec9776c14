/*
 * Click listener for a dialog button: a click dismisses the alert dialog it was constructed with
 * and nothing else, so the activity stays open.
 */
package com.alnelin.movie.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final DownloadingVideoActivity activity;
    final AlertDialog dialog;

    DismissClickListener(DownloadingVideoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
