/*
 * Moves the VIP screen's tab indicator along with the pager while it scrolls; page selection and
 * scroll state changes need no action.
 */
package com.js.movie.ui;

import android.support.v4.view.ViewPager;

class VipPageChangeListener implements ViewPager.OnPageChangeListener {
    final VipActivity activity;

    VipPageChangeListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The fractional offset places the indicator partway between two tabs during a drag.
        this.activity.tabLayout.setScrollPosition(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
