/*
 * Click handler that ends playback through finishPlayback(false), setting no result code, unlike
 * the download button.
 */
package com.js.movie.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    CloseClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishPlayback(false);
    }
}
