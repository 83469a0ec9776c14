/*
 * Item decoration for a three-column channel grid: 24dp above the first row, 24dp below the last
 * row, and 8dp above and below every other item, with dp converted to pixels per view.
 */
package com.alnelin.movie.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnelin.movie.util.DeviceUtils;

class ChannelMenuSpacing extends RecyclerView.ItemDecoration {
    final ChannerMenuFragment fragment;

    ChannelMenuSpacing(ChannerMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemCount = state.getItemCount();
        int pos = parent.getChildAdapterPosition(view);
        // three items per row: the first row gets extra top space, the last row extra bottom space
        if (pos < 3) {
            outRect.set(0, DeviceUtils.dpToPx(view.getContext(), 24.0F), 0, 0);
        } else if (pos >= itemCount - (itemCount % 3 == 0 ? 3 : itemCount % 3)) {
            outRect.set(0, 0, 0, DeviceUtils.dpToPx(view.getContext(), 24.0F));
        } else {
            outRect.set(0, DeviceUtils.dpToPx(view.getContext(), 8.0F), 0, DeviceUtils.dpToPx(view.getContext(), 8.0F));
        }
    }
}
