/*
 * Dismiss callback that closes MainActivity's updateWindow when the update popup asks to be
 * dismissed.
 */
package com.js.movie.ui;

import com.js.movie.widget.pop.QYUpdateWindow;

class DismissUpdateWindowListener implements QYUpdateWindow.DismissListener {
    final MainActivity activity;

    DismissUpdateWindowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismissWindow() {
        activity.updateWindow.dismiss();
    }
}
