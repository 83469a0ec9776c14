/*
 * Click handler that removes every child of the FrameLayout it was built with; the activity
 * reference is kept alongside it.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.FrameLayout;

class ClearLayoutClickListener implements View.OnClickListener {
    final ArticleImageActivity activity;
    final FrameLayout layout;

    ClearLayoutClickListener(ArticleImageActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Only this captured layout is cleared, whichever view received the click.
        layout.removeAllViews();
    }
}
