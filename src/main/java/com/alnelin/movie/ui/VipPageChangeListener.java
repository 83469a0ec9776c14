/*
 * Keeps the VIP tab strip's indicator in step with the pager by passing each scroll position and
 * offset to setScrollPosition.
 */
package com.alnelin.movie.ui;

import android.support.v4.view.ViewPager;

class VipPageChangeListener implements ViewPager.OnPageChangeListener {
    private final VipActivity activity;

    VipPageChangeListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.tabLayout.setScrollPosition(position, positionOffset, false);
    }

    /**
     * Selection and scroll-state events need no extra handling here.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
