/*
 * Opens a screen through ActivityLauncher, anchored on the activity's tab layout, with code 23.
 */
package com.js.movie.ui;

import com.js.movie.util.ActivityLauncher;

class MainTabLayoutRunnable implements Runnable {
    final MainActivity activity;

    MainTabLayoutRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.getInstance().open(activity, activity.mQYTabLayout, 23);
    }
}
