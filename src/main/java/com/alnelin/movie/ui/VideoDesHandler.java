package com.alnelin.movie.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The detail screen's handler. Message 13 is sent by DelayedImageViewTarget count_down seconds
 * after the activity picture has loaded, and takes the picture off the screen again.
 */
class VideoDesHandler extends Handler {
    final VideoDesActivity activity;

    VideoDesHandler(VideoDesActivity videoDesActivity, Looper looper) {
        super(looper);
        this.activity = videoDesActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 13 && activity.mActivityPic != null) {
            activity.mActivityPic.setVisibility(View.GONE);
        }
    }
}
