/*
 * Starts a cache clear whenever the settings view it is attached to is clicked.
 */
package com.alnelin.movie.ui;

import android.support.v4.os.AsyncTaskCompat;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClearCacheTask task = new ClearCacheTask(this);
        // executeParallel runs the task on the parallel pool rather than the serial queue, so each
        // click starts its own clear, even while an earlier one is still running.
        AsyncTaskCompat.executeParallel(task);
    }

    final SettingActivity activity;
}
