/*
 * Clears the app cache on a worker thread, then refreshes the activity's cache size display on the
 * main thread once the clear has finished.
 */
package com.alnelin.movie.ui;

import android.os.AsyncTask;

import com.alnelin.movie.AppContext;

class ClearCacheTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... objects) {
            AppContext.getInstance().clearCache();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // This runs only after doInBackground returns, so the size shown already reflects the
            // cleared cache.
            listener.activity.updateCacheSize();
        }

    ClearCacheTask(SettingClickListener listener) {
        this.listener = listener;
    }

    final SettingClickListener listener;
}
