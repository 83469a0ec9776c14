/*
 * Dismisses the support AlertDialog it was built with whenever the bound view is clicked, without
 * checking whether it is still showing.
 */
package com.alnelin.movie.ui;

import android.view.View;

class WebDialogDismissClickListener implements View.OnClickListener {
    final WebActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    WebDialogDismissClickListener(WebActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
