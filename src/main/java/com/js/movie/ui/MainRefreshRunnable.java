/*
 * Runnable that only hides MainActivity's loading indicator when run.
 */
package com.js.movie.ui;

class MainRefreshRunnable implements Runnable {
    final MainActivity activity;

    MainRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
    }
}
