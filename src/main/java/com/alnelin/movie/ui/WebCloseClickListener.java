/*
 * Closes the web activity with finish() on click, with no debouncing and no check of which view
 * was clicked.
 */
package com.alnelin.movie.ui;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebCloseClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
