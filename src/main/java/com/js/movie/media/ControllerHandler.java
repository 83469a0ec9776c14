/*
 * Message handler that drives the media controller: message 1 hides it, message 3 runs its hidden
 * callback, and message 2 syncs progress and reschedules itself.
 */
package com.js.movie.media;

import android.os.Handler;
import android.os.Message;

class ControllerHandler extends Handler {
    final MediaController controller;

    ControllerHandler(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                controller.hide(true, false);
                break;
            case 2:
                long pos = controller.syncProgress();
                // The loop stops while seeking or hidden, and restarts only when message 2 is sent
                // again, as the seek bar does on release.
                if (!controller.isSeeking && controller.isShowing) {
                    msg = obtainMessage(2);
                    // The delay lands on the next whole second of playback: at position 3250 the
                    // next update comes 750 ms later.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));//每隔一秒更新一次活动控制器进度条
                    controller.updateProgress();
                }
                break;
            case 3:
                controller.onHidden();
                break;
        }
    }
}
