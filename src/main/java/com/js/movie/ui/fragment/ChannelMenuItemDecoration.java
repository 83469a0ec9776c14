/*
 * Pads items in groups of three: 24 dp above the first group, 24 dp below the last group and 8 dp
 * on both sides for the rest.
 */
package com.js.movie.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtil;

class ChannelMenuItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
  final ChannerMenuFragment fragment;

  ChannelMenuItemDecoration(ChannerMenuFragment channermenufragment) {
    this.fragment = channermenufragment;
  }

  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, android.support.v7.widget.RecyclerView.State state) {
    super.getItemOffsets(rect, view, recyclerview, state);
    int count = state.ʿ();
    int i = recyclerview.ˆ(view);
    if (i < 3) {
      rect.set(0, DeviceUtil.dpToPx(view.getContext(), 24F), 0, 0);
    } else if (i >= count - ((count - 1) % 3 + 1)) {
      rect.set(0, 0, 0, DeviceUtil.dpToPx(view.getContext(), 24F));
    } else {
      rect.set(0, DeviceUtil.dpToPx(view.getContext(), 8F), 0, DeviceUtil.dpToPx(view.getContext(), 8F));
    }
  }
}
