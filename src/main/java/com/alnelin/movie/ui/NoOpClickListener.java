/*
 * Click listener with an empty onClick, so attaching it consumes clicks without any effect.
 */
package com.alnelin.movie.ui;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    NoOpClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
