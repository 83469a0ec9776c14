package com.js.movie.ui.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class SortHomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final SortHomeRankObserver observer;

    SortHomePageChangeListener(SortHomeRankObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onPageSelected(int position) {
        // Event keys use a two-digit page index
        String key;
        // Example: position 3 gives "sort_open_top03", position 12 gives "sort_open_top12".
        if (position >= 10) {
            key = "sort_open_top" + position;
        } else {
            key = "sort_open_top0" + position;
        }
        // Fires once each time a page becomes selected.
        MobclickAgent.onEvent(this.observer.fragment.getContext(), key);
    }
}
