/*
 * Media controller message loop: message 1 shows the controller, message 3 hides it at once, and
 * message 2 runs a self-rescheduling progress refresh.
 */
package com.alnelin.movie.media;

import android.os.Handler;
import android.os.Message;

class MediaControllerHandler extends Handler {

    final MediaController controller;

    MediaControllerHandler(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        long pos;
        switch (msg.what) {
            case 1:
                controller.show(true, false);
                break;
            case 2:
                pos = controller.getPosition();
                // The refresh loop stops here while dragging or hidden; sending message 2 again
                // restarts it.
                if (!controller.dragging && controller.isShowing) {
                    // reschedule on the next whole second of playback
                    msg = obtainMessage(2);
                    // For example, position 12,340 ms gives a delay of 660 ms, so the next tick
                    // lands at 13,000.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                    controller.updateProgress();
                }
                break;

            case 3:
                controller.hideImmediately();
                break;
        }
    }
}
