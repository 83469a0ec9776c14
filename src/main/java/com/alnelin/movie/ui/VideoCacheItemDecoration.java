/*
 * Gives every RecyclerView item a 12-pixel inset on all four sides, in raw pixels and not scaled
 * by density.
 */
package com.alnelin.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class VideoCacheItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {

    final VideoCacheActivity activity;

    VideoCacheItemDecoration(VideoCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add 12, so the gap between two items is 24 pixels, while the
        // outer edges get 12.
        int margin = 12;
        outRect.set(margin, margin, margin, margin);
    }

}
