/*
 * Gives every search list item 16 dp of padding on its left and right and none above or below,
 * converting the values through DeviceUtil.dpToPx on each call.
 */
package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtil;

class SearchItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final SearchActivity activity;

    SearchItemSpacingDecoration(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int left = DeviceUtil.dpToPx(view.getContext(), 16.0F);
        int right = DeviceUtil.dpToPx(view.getContext(), 16.0F);
        outRect.set(left, 0, right, 0);
    }
}
