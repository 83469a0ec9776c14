/*
 * Gives every RecyclerView item an offset of 12 on all four sides, so neighbouring items end up 24
 * apart.
 */
package com.alnelin.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    final VideoDesActivity activity;
    
    SpaceItemDecoration(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These are raw pixel values and are not scaled by screen density.
        outRect.set(12, 12, 12, 12);
    }
}
