/*
 * Logs a MobclickAgent event each time a top tab is selected; unselecting and reselecting a tab do
 * nothing.
 */
package com.alnelin.movie.ui.fragment.nav;

import com.alnelin.movie.widget.tab.YJTabLayout;
import com.umeng.analytics.MobclickAgent;

class HomeDataTabSelectedListener implements YJTabLayout.OnTabChangeListener {
  final HomeDataFragment fragment;

  HomeDataTabSelectedListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelected(YJTabLayout.TabItem tabItem) {
    // The event id appends the raw position to main_open_top0, so position 3 gives main_open_top03
    // and position 12 gives main_open_top012.
    MobclickAgent.onEvent(fragment.getContext(), "main_open_top0" + tabItem.getPosition());
  }

  @Override
  public void onTabUnselected(YJTabLayout.TabItem tabItem) {

  }

  @Override
  public void onTabReselected(YJTabLayout.TabItem tabItem) {

  }
}
