/*
 * Logs an analytics event each time a ranking tab page is selected. The event name is built from
 * the page position written with at least two digits.
 */
package com.alnelin.movie.ui.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class SortPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final SortHomeRankObserver parent;

    SortPageChangeListener(SortHomeRankObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onPageSelected(int position) {
        String eventId;
        // Positions below 10 get a leading zero: 3 gives sort_open_top03, while 12 gives
        // sort_open_top12.
        if (position >= 10) {
            eventId = "sort_open_top" + position;
        } else {
            eventId = "sort_open_top0" + position;
        }

        // onPageSelected fires once when a new page becomes selected.
        MobclickAgent.onEvent(this.parent.fragment.getContext(), eventId);
    }
}
