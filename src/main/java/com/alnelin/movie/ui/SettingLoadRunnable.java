/*
 * Reads the cache path on whatever thread runs it, then posts a CacheSizeUpdater carrying that
 * path to the settings activity's handler, which works out and shows the size.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.AppContext;

class SettingLoadRunnable implements Runnable {
        @Override
        public void run() {
            String cachePath = AppContext.getInstance().getCachePath();
            activity.handler.post(new CacheSizeUpdater(this, cachePath));
        }

        final SettingActivity activity;

        SettingLoadRunnable(SettingActivity activity) {
            this.activity = activity;
        }
}
