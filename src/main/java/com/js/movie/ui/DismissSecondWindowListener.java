/*
 * Dismiss callback that closes MainActivity's installUpdateWindow, not its updateWindow, when the
 * window asks to be dismissed.
 */
package com.js.movie.ui;

import com.js.movie.widget.pop.QYUpdateWindow;

class DismissSecondWindowListener implements QYUpdateWindow.DismissListener {
    final MainActivity activity;

    DismissSecondWindowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dismissWindow() {
        activity.installUpdateWindow.dismiss();
    }
}
