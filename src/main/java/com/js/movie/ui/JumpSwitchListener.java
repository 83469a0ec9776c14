/*
 * Forwards every checked-state change of the bound switch to SettingActivity.onJumpSwitch with the
 * new state; unlike the click listeners here, it has no debounce.
 */
package com.js.movie.ui;

import android.widget.CompoundButton;

class JumpSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    JumpSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onJumpSwitch(isChecked);
    }
}
