/*
 * Bridges QYUpdateWindow's dismiss callback to the activity: dismissWindow calls onDismissClick,
 * which dismisses whatever the activity's updateWindow field holds at that moment.
 */
package com.js.movie.ui;

import com.js.movie.widget.pop.QYUpdateWindow;

class DismissUpdateCallback implements QYUpdateWindow.DismissListener {

    final SettingActivity activity;

    DismissUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismissWindow() {
        onDismissClick();
    }

    public void onDismissClick() {
        activity.updateWindow.dismiss();
    }
}
