package com.js.movie.ui;

import android.os.AsyncTask;

import com.js.movie.AppContext;

/**
 * Clears the app caches on a background thread, then refreshes the activity's cache size on the UI
 * thread only after clearing has finished.
 */
class SettingClearCacheTask extends AsyncTask<Object, Object, Object> {
    final SettingClearCacheClick outer;

    SettingClearCacheTask(SettingClearCacheClick outer) {
        this.outer = outer;
    }

    @Override
    protected Object doInBackground(Object... params) {
        AppContext.getInstance().clearCaches();
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        outer.activity.refreshCacheSize();
    }
}
