/*
 * Orders AdsInfo entries by ascending location when ads are sorted.
 */
package com.alnelin.movie.ui.fragment.nav;

import com.alnelin.movie.bean.AdsInfo;

import java.util.Comparator;

class AdsLocationComparator implements Comparator<AdsInfo> {
  final HomeRecFragment fragment;

  AdsLocationComparator(HomeRecFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int compare(AdsInfo o1, AdsInfo o2) {
    return compareByLocation(o1, o2);
  }

  public int compareByLocation(AdsInfo left, AdsInfo right) {
    // Returns 1, 0 or -1 from comparisons rather than a subtraction, so locations 5 and 2 give 1
    // and location 2 sorts first.
    return left.getLocation() > right.getLocation() ? 1
        : (left.getLocation() == right.getLocation() ? 0 : -1);//比较左侧排序数和右侧的大小
  }
}
