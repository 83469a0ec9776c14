/*
 * Sorts AdsInfo entries by ascending location, the same ordering as AdsLocationComparator.
 */
package com.alnelin.movie.ui.fragment.nav;

import com.alnelin.movie.bean.AdsInfo;

import java.util.Comparator;

class AdsLocationComparator2 implements Comparator<AdsInfo> {
  final HomeRecFragment fragment;

  AdsLocationComparator2(HomeRecFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int compare(AdsInfo o1, AdsInfo o2) {
    return compareByLocation(o1, o2);
  }

  public int compareByLocation(AdsInfo left, AdsInfo right) {
    // Locations 1 and 4 give -1, so 1 comes first; equal locations give 0 and keep their order
    // under a stable sort.
    return left.getLocation() > right.getLocation() ? 1
        : (left.getLocation() == right.getLocation() ? 0 : -1);//比较左侧排序数和右侧的大小
  }
}
