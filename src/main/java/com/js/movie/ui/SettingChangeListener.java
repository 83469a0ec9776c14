/*
 * Forwards the new checked state of the bound compound button to SettingActivity.onChanged on each
 * change; the button object itself is not passed along.
 */
package com.js.movie.ui;

import android.widget.CompoundButton;

class SettingChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingChangeListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onChanged(isChecked);
    }
}
