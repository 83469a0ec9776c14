/*
 * When the no-Wi-Fi request window's right (confirm) button is clicked, starts the update download
 * for the parent callback's version info, passing true.
 */
package com.alnelin.movie.ui;

import android.view.View;

class SettingRequestWindowClickListener implements View.OnClickListener {

  final SettingVersionPopCallback parent;

  SettingRequestWindowClickListener(SettingVersionPopCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View view) {
    parent.activity.downloadUpdate(parent.info, true);
  }
}
