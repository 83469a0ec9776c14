/*
 * Forwards each checked-state change to TestActivity.onRootSwitch with the new state. The
 * CompoundButton that changed is not passed on.
 */
package com.alnelin.movie.ui;

import android.widget.CompoundButton;

class TestRootSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    TestRootSwitchListener(TestActivity_ViewBinding binding, TestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onRootSwitch(isChecked);
    }
}
