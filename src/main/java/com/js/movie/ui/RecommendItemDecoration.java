/*
 * Gives every item in the detail screen's recommendation list the same margin on all four sides.
 */
package com.js.movie.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecommendItemDecoration extends RecyclerView.ItemDecoration {
    final VideoDesActivity activity;

    RecommendItemDecoration(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // The 12 is in raw pixels, not dp, so neighbouring items end up 24 px apart.
        int space = 12;

        outRect.set(space, space, space, space);
    }

}
