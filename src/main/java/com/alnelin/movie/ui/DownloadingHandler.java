package com.alnelin.movie.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread messages of the downloading list: 1 asks before downloading off Wi-Fi (the no-Wi-Fi
 * dialog), 2 ends a download action (hides the busy popup and reloads the list).
 */
class DownloadingHandler extends Handler {
    final DownloadingVideoActivity activity;

    DownloadingHandler(DownloadingVideoActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showNoWifiDialog();
                break;
            case 2:
                activity.hideLoading();
                post(new DownloadingRefreshRunnable(activity));
                break;
            default:
                break;
        }
    }
}
