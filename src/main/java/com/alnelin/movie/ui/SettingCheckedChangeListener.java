/*
 * Passes the new checked state of a bound compound button on the settings screen to the activity's
 * onChanged method; the button itself is not passed along.
 */
package com.alnelin.movie.ui;

import android.widget.CompoundButton;

class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;

  SettingCheckedChangeListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.activity.onChanged(isChecked);
  }
}
