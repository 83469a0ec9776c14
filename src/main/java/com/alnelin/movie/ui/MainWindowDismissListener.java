/*
 * Closes MainActivity's forceUpdateWindow when the update window reports a dismiss through its
 * DismissCallback.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.widget.pop.QYUpdateWindow;

class MainWindowDismissListener implements QYUpdateWindow.DismissCallback {

    final MainActivity activity;

    MainWindowDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.forceUpdateWindow.dismiss();
    }
}
