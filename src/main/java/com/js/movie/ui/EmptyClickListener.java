/*
 * Click listener with an empty body, so a click on its view has no effect here.
 */
package com.js.movie.ui;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    EmptyClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
