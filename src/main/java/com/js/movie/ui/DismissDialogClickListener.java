/*
 * Closes the given dialog when the view is clicked, and does nothing else.
 */
package com.js.movie.ui;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final android.support.v7.app.u2cb dialog;

    DismissDialogClickListener(MainActivity activity, android.support.v7.app.u2cb dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
