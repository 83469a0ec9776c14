/*
 * Orders ad entries by ascending location value. Elements must be AdsInfo, or the cast throws.
 */
package com.js.movie.ui.fragment.nav;

import com.js.movie.bean.AdsInfo;

import java.util.Comparator;

class RecAdsOrderComparator
  implements Comparator
{
  final HomeRecFragment fragment;
  
  RecAdsOrderComparator(HomeRecFragment paramHomeRecFragment)
  {
    this.fragment = paramHomeRecFragment;
  }
  
  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    return compareByOrder((AdsInfo)paramObject1, (AdsInfo)paramObject2);
  }
  
  public int compareByOrder(AdsInfo paramAdsInfo1, AdsInfo paramAdsInfo2)
  {
    // This comparison also uses getLocation. For example, locations 7 and 7 give 0, and 3 and 7
    // give -1.
    return paramAdsInfo1.getLocation() > paramAdsInfo2.getLocation() ? 1 : paramAdsInfo1.getLocation() == paramAdsInfo2.getLocation() ? 0 : -1;
  }
}
