/*
 * Gives grid span sizes by adapter view type: types 2, 3 and 4 take 2 spans, type 1 takes the
 * value of the manager's ʼ(), and every other type takes 1.
 */
package com.js.movie.ui.fragment;

import android.support.v7.widget.GridLayoutManager;

class LiveSpanSizeLookup extends android.support.v7.widget.GridLayoutManager.SpanSizeLookup {
  final com.js.movie.ui.fragment.LiveFragment.LiveAdapter adapter;
  final GridLayoutManager manager;

  LiveSpanSizeLookup(com.js.movie.ui.fragment.LiveFragment.LiveAdapter liveadapter, GridLayoutManager gridlayoutmanager) {
    this.adapter = liveadapter;
    this.manager = gridlayoutmanager;
  }

  @Override
  public int getSpanSize(int i) {
    switch (adapter.getItemViewType(i)) {
    case 2:
    case 3:
    case 4:
      return 2;

    case 1:
      return manager.ʼ();
    }
    return 1;
  }
}
