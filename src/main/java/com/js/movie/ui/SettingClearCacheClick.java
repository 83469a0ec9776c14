/*
 * Each click starts its own SettingClearCacheTask on AsyncTask's parallel thread pool, so clearing
 * runs off the UI thread without queuing behind serial tasks.
 */
package com.js.movie.ui;

import android.support.v4.os.AsyncTaskCompat;
import android.view.View;

class SettingClearCacheClick implements View.OnClickListener {
    final SettingActivity activity;

    SettingClearCacheClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AsyncTaskCompat.executeParallel(new SettingClearCacheTask(this));
    }
}
