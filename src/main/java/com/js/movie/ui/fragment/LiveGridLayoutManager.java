package com.js.movie.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.js.movie.util.DividerDecoration;

class LiveGridLayoutManager extends DividerDecoration {
    final LiveFragment fragment;

    LiveGridLayoutManager(LiveFragment fragment, Context context, int orientation) {
        super(context, orientation);
        this.fragment = fragment;
    }

    @Override
    public boolean isDividerEnabled() {
        return true;
    }

    @Override
    public boolean canDivide(RecyclerView.ViewHolder holder) {
        // Title holders are excluded, so section headers never get a divider; every other holder
        // type does.
        return !(holder instanceof LiveFragment.LiveAdapter.TitleHolder);
    }
}
