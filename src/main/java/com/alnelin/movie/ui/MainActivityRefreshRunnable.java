/*
 * Hides MainActivity's loading indicator when run, nothing else.
 */
package com.alnelin.movie.ui;

class MainActivityRefreshRunnable implements Runnable {

    final MainActivity activity;

    MainActivityRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading();
    }
}
