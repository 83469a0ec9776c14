/*
 * Closes MainActivity's update window when the update window's cancel callback fires.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.widget.pop.QYUpdateWindow;

class UpdateWindowCancelListener implements QYUpdateWindow.DismissCallback {

    final MainActivity activity;

    UpdateWindowCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.updateWindow.dismiss();
    }
}
