/*
 * Click handler that closes the AlertDialog given at construction and does nothing else.
 */
package com.alnelin.movie.ui;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final VideoCacheActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    DialogDismissClickListener(VideoCacheActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
