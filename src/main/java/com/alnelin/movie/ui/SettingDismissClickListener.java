/*
 * Closes the given settings alert dialog when the view it is attached to is clicked, and changes
 * no settings.
 */
package com.alnelin.movie.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

class SettingDismissClickListener implements View.OnClickListener {

  final SettingActivity activity;
  final AlertDialog dialog;

  SettingDismissClickListener(SettingActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
