/*
 * Plain click listener that finishes the web activity on every click, with no debouncing.
 */
package com.js.movie.ui;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener{

    final WebActivity activity;
    WebCloseClickListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
