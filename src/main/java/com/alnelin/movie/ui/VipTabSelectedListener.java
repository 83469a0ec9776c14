/*
 * Works with the page listener in the other direction: selecting a tab moves the VIP pager to that
 * tab's position, while unselect and reselect do nothing.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.widget.tab.YJTabLayout;

class VipTabSelectedListener implements YJTabLayout.OnTabChangeListener {
    private final VipActivity activity;

    VipTabSelectedListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public void onTabSelected(YJTabLayout.TabItem tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(YJTabLayout.TabItem tab) {
    }

    @Override
    public void onTabReselected(YJTabLayout.TabItem tab) {

    }
}
