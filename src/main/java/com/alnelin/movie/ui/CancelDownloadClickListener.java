/*
 * Handles the cancel button of a popup. It closes the popup and, if the buffering indicator is
 * still visible, restarts the delayed message 3 on the activity's handler, which
 * PlayerMessageHandler treats as a stall check.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.PopupWindow;

class CancelDownloadClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final PopupWindow window;

    CancelDownloadClickListener(VideoPlayerActivity videoPlayerActivity, PopupWindow popupWindow) {
        this.activity = videoPlayerActivity;
        this.window = popupWindow;
    }

    /**
     * Dismissing re-arms the stall timeout only if buffering is still shown, giving a full
     * blockingTime again.
     */
    @Override
    public void onClick(View v) {
        this.window.dismiss();
        VideoPlayerActivity.log.info("发送卡顿请求  取消下载");
        if (this.activity.mBufferingIndicator.getVisibility() == View.VISIBLE) {
            // Removing the pending message first leaves a single stall check, so the delay
            // restarts instead of stacking.
            this.activity.handler.removeMessages(3);
            this.activity.handler.sendEmptyMessageDelayed(3, (long) (this.activity.blockingTime * 1000));
        }
    }
}
