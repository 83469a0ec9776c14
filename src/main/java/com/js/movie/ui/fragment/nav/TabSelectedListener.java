/*
 * Records an analytics event each time a top tab is selected. Reselecting or unselecting a tab
 * does nothing.
 */
package com.js.movie.ui.fragment.nav;

import com.js.movie.widget.tab.YJTabLayout;
import com.umeng.analytics.MobclickAgent;

class TabSelectedListener
  implements YJTabLayout.OnTabSelectedListener
{
  final HomeDataFragment fragment;
  
  TabSelectedListener(HomeDataFragment paramHomeDataFragment)
  {
    this.fragment = paramHomeDataFragment;
  }
  
  @Override
  public void onTabReselected(YJTabLayout.TabItem paramTabItem) {}
  
  @Override
  public void onTabSelected(YJTabLayout.TabItem paramTabItem)
  {
    // The event name is the prefix followed by the position, so position 3 gives "main_open_top03"
    // and position 12 gives "main_open_top012".
    MobclickAgent.onEvent(this.fragment.getContext(), "main_open_top0" + paramTabItem.getPosition());
  }
  
  @Override
  public void onTabUnselected(YJTabLayout.TabItem paramTabItem) {}
}
