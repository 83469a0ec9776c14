/*
 * Reads AppContext's cache root path on the thread that runs this task, then posts that string
 * inside a CacheSizeTextRunnable to the activity's handler.
 */
package com.js.movie.ui;

import com.js.movie.AppContext;

class SettingLoadVersionTask implements Runnable {
    final SettingActivity activity;

    SettingLoadVersionTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final String cacheSizeText = AppContext.getInstance().getCacheRootPath();
        activity.handler.post(new CacheSizeTextRunnable(this, cacheSizeText));
    }
}
