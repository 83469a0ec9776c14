/*
 * Item decoration that gives each episode item 4dp on the left and right and 8dp below, converted
 * to pixels with the fragment's context.
 */
package com.alnelin.movie.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnelin.movie.util.DeviceUtils;

class EpisodeItemSpacing extends RecyclerView.ItemDecoration {
    final EpisodeFragment fragment;

    EpisodeItemSpacing(EpisodeFragment episodeFragment) {
        this.fragment = episodeFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets are the same for every position, so neither the adapter position nor the
        // item count is consulted.
        outRect.set(DeviceUtils.dpToPx(this.fragment.getContext(), 4.0F), 0, DeviceUtils.dpToPx(this.fragment.getContext(), 4.0F), DeviceUtils.dpToPx(this.fragment.getContext(), 8.0F));
    }
}
