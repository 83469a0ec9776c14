/*
 * Passes the new checked state of the settings screen's bound jump switch to the activity's
 * onJumpSwitch method; the button itself is not passed along.
 */
package com.alnelin.movie.ui;

import android.widget.CompoundButton;

class SettingJumpSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  SettingJumpSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.activity.onJumpSwitch(isChecked);
  }
}
