/*
 * Shows one toast on the activity; toast() posts it to the main handler because JavaScript
 * interface calls arrive off the main thread.
 */
package com.alnelin.movie.web;

import com.alnelin.movie.util.ToastUtils;

class ToastRunnable implements Runnable {

    final WebJsBridge bridge;
    final String message;

    ToastRunnable(WebJsBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showToast(bridge.activity, message);
    }
}
