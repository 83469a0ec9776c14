/*
 * Shows the page's toast text; it is posted to the main-thread handler so the toast is created on
 * that thread.
 */
package com.js.movie.web;

import com.js.movie.util.ToastUtil;

class ToastRunnable implements Runnable {
    final WebJsBridge bridge;
    final String msg;

    ToastRunnable(WebJsBridge bridge, String msg) {
        this.bridge = bridge;
        this.msg = msg;
    }

    @Override
    public void run() {
        ToastUtil.show(bridge.activity, msg);
    }
}
