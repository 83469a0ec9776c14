/*
 * Puts a precomputed string into the mCacheSize view of the task's activity; Android requires
 * running it on the UI thread.
 */
package com.js.movie.ui;

class CacheSizeTextRunnable implements Runnable {

    final String text;
    final SettingLoadVersionTask parent;

    CacheSizeTextRunnable(SettingLoadVersionTask parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public void run() {
        parent.activity.mCacheSize.setText(text);
    }
}
