/*
 * Switches the VIP screen's pager to the page of the selected tab; together with the page change
 * listener, tabs and pages stay in step both ways.
 */
package com.js.movie.ui;

import com.js.movie.widget.tab.YJTabLayout;

class VipTabSelectedListener implements YJTabLayout.OnTabSelectedListener {
    final VipActivity activity;

    VipTabSelectedListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public void onTabSelected(YJTabLayout.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(YJTabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(YJTabLayout.Tab tab) {
    }
}
