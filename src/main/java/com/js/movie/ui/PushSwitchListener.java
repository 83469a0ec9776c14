/*
 * Passes each checked-state change of the bound switch straight to SettingActivity.onPushSwitch,
 * including changes made through setChecked in code.
 */
package com.js.movie.ui;

import android.widget.CompoundButton;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    PushSwitchListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onPushSwitch(isChecked);
    }
}
