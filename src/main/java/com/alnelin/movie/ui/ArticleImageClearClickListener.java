/*
 * Removes every child view from the frame layout given at construction on each click; the handler
 * reads only the layout, not the stored activity.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.FrameLayout;

class ArticleImageClearClickListener implements View.OnClickListener {

    final ArticleImageActivity activity;
    final FrameLayout layout;

    ArticleImageClearClickListener(ArticleImageActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.removeAllViews();
    }
}
