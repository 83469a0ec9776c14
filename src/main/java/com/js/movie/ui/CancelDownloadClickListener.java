/*
 * Closes the popup it was built with and, only while the buffering indicator is visible,
 * reschedules the handler's message 3 stall check.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.PopupWindow;

class CancelDownloadClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final PopupWindow popupWindow;

    CancelDownloadClickListener(VideoPlayerActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.popupWindow.dismiss();
        VideoPlayerActivity.LOG.i("发送卡顿请求  取消下载");
        if (this.activity.mBufferingIndicator.getVisibility() == View.VISIBLE) {
            // Removing first leaves a single pending stall check, and blockingTime is in seconds,
            // so a value of 5 becomes a 5000 ms delay.
            this.activity.handler.removeMessages(3);
            this.activity.handler.sendEmptyMessageDelayed(3, this.activity.blockingTime * 1000);
        }
    }
}
