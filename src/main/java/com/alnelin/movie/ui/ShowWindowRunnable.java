/*
 * Shows MainActivity's update window centred over mViewPager when run.
 */
package com.alnelin.movie.ui;

import android.view.Gravity;

class ShowWindowRunnable implements Runnable {

    final MainActivity activity;

    ShowWindowRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Showing a window for a finishing activity would fail, so that case is skipped.
        if (!activity.isFinishing()) {
            activity.updateWindow.showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);
        }
    }
}
