/*
 * Passes each checked-state change of the test screen's switch to TestActivity.onRootSwitch,
 * dropping the button argument; the binding field is unused.
 */
package com.js.movie.ui;

import android.widget.CompoundButton;

class TestRootSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    TestRootSwitchListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.onRootSwitch(isChecked);
    }
}
