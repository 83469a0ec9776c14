/*
 * Click listener that dismisses the u2cb dialog it was built with on every click, no matter which
 * view was clicked.
 */
package com.js.movie.ui;

import android.view.View;

class WebDialogDismissClickListener implements View.OnClickListener{

    final WebActivity activity;

    final android.support.v7.app.u2cb dialog;

    WebDialogDismissClickListener(WebActivity activity, android.support.v7.app.u2cb dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
