/*
 * Orders ad entries by ascending location value, for sorting ad lists. Elements must be AdsInfo or
 * the cast fails.
 */
package com.js.movie.ui.fragment.nav;

import com.js.movie.bean.AdsInfo;

import java.util.Comparator;

class RecAdsLocationComparator
  implements Comparator
{
  final HomeRecFragment fragment;
  
  RecAdsLocationComparator(HomeRecFragment paramHomeRecFragment)
  {
    this.fragment = paramHomeRecFragment;
  }
  
  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    return compareByLocation((AdsInfo)paramObject1, (AdsInfo)paramObject2);
  }
  
  public int compareByLocation(AdsInfo paramAdsInfo1, AdsInfo paramAdsInfo2)
  {
    // Equal locations return 0. For example, locations 2 and 5 give -1, and 5 and 2 give 1.
    return paramAdsInfo1.getLocation() > paramAdsInfo2.getLocation() ? 1 : paramAdsInfo1.getLocation() == paramAdsInfo2.getLocation() ? 0 : -1;
  }
}
