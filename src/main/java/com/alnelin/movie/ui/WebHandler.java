/*
 * Handles the web activity's timed messages on the looper of the thread that created it: 100
 * advances the progress display and 101 ends the pull-to-refresh spinner.
 */
package com.alnelin.movie.ui;

import android.os.Handler;
import android.os.Message;

class WebHandler extends Handler {
    final WebActivity activity;

    WebHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.incrementProgress();
                break;
            case 101:
                // Skipped while isHaowan or isFullScreen is set, leaving the refresh state alone.
                if (!(activity.isHaowan || activity.isFullScreen)) {
                    activity.mSwipeRefreshLayout.setRefreshing(false);
                }
                break;
        }

    }
}
