/*
 * Asks ShareHelper to show its tab guide anchored on MainActivity's mQYTabLayout, passing 23 as
 * given.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.util.ShareHelper;

class MainTabLayoutRunnable implements Runnable {

    final MainActivity activity;

    MainTabLayoutRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShareHelper.getInstance().showTabGuide(activity, activity.mQYTabLayout, 23);
    }
}
