/*
 * Click listener whose only action is calling dismiss on the u2cb passed in when the view it is
 * attached to is clicked.
 */
package com.js.movie.ui;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {

    final SettingActivity activity;
    final android.support.v7.app.u2cb dialog;

    DismissDialogClickListener2(SettingActivity activity, android.support.v7.app.u2cb dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
