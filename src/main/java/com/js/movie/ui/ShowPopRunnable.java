/*
 * Shows MainActivity's update popup centred over the view pager.
 */
package com.js.movie.ui;

import android.view.Gravity;

class ShowPopRunnable implements Runnable {
    final MainActivity activity;

    ShowPopRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Showing is skipped while the activity is finishing, because a popup attached to a
        // closing window can fail with a bad token error.
        if (!activity.isFinishing()) {
            activity.updateWindow.showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);
        }
    }
}
