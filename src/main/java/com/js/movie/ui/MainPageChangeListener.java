/*
 * Reacts to page changes in MainActivity's pager.
 */
package com.js.movie.ui;

import android.support.v4.view.ViewPager;

import com.js.movie.media.SmallVideoManager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting any page pauses small-video playback, so a clip does not keep playing behind
        // another tab.
        SmallVideoManager.getInstance().pausePlayback();
        if(position == 4 && activity.myFragment != null) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
