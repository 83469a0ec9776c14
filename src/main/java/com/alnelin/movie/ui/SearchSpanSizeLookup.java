/*
 * Makes every grid position occupy three spans, whatever the position or the adapter's contents;
 * in a three-span grid each item fills a whole row.
 */
package com.alnelin.movie.ui;

import android.support.v7.widget.GridLayoutManager;

class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final SearchActivity.VideoAdapter adapter;

  SearchSpanSizeLookup(SearchActivity.VideoAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int getSpanSize(int position) {
    return 3;
  }
}
