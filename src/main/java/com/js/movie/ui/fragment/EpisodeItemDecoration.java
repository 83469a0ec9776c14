/*
 * Item decoration for the episode list that gives every item the same fixed spacing, converting dp
 * values to pixels through the owning EpisodeFragment's context.
 */
package com.js.movie.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.js.movie.util.DeviceUtil;

class EpisodeItemDecoration extends RecyclerView.ItemDecoration {
    final EpisodeFragment fragment;

    EpisodeItemDecoration(EpisodeFragment episodeFragment) {
        this.fragment = episodeFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and right get 4 dp, bottom 8 dp and top none, so two horizontally adjacent items
        // sit 4 + 4 = 8 dp apart.
        outRect.set(DeviceUtil.dpToPx(this.fragment.getContext(), 4.0f), 0, DeviceUtil.dpToPx(this.fragment.getContext(), 4.0f), DeviceUtil.dpToPx(this.fragment.getContext(), 8.0f));
    }
}
