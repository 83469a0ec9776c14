/*
 * Runs delayed work for a HomeDataFragment on the Looper of the thread that constructs it.
 */
package com.js.movie.ui.fragment.nav;

import android.os.Handler;
import android.os.Message;

class DelayedMessageHandler extends Handler {
    final HomeDataFragment fragment;

    DelayedMessageHandler(HomeDataFragment homedatafragment) {
        super();
        fragment = homedatafragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        default:
            break;

        // Sent five seconds after the toast's show animation ends; other codes are ignored.
        case 102:
            fragment.hideHistoryToast();
            break;
        }
    }
}
