/*
 * Runnable posted after a download succeeds; it refreshes the list of the activity that owns the
 * row holder.
 */
package com.js.movie.ui;

class RefreshListRunnable implements Runnable {
    final DownloadProgressListener owner;

    RefreshListRunnable(DownloadProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.holder.activity.refreshList();
    }
}
