/*
 * Confirm handler for a main activity dialog: it dismisses the dialog before calling exitApp, so
 * the dialog is not left showing over a closing activity.
 */
package com.alnelin.movie.ui;

import android.view.View;

class MainDialogConfirmClick implements View.OnClickListener {
    final MainActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    MainDialogConfirmClick(MainActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.exitApp();
    }
}
