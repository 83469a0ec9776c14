/*
 * Handler for the web screen that acts on message codes 100 and 101 from the activity and ignores
 * all other codes.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;

class WebHandler extends Handler{

    final WebActivity activity;

    WebHandler(WebActivity activity){
        this.activity= activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Code 100 asks the activity to update its progress display.
                activity.updateProgress();
                break;
            case 101:
                // Code 101 stops the refresh spinner unless isHaowan or isFullScreen is set.
                if (!activity.isHaowan && !activity.isFullScreen)
                    activity.mSwipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
