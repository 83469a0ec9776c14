/*
 * Popup dismiss listener with an empty body, so dismissing the popup changes no activity state.
 */
package com.alnelin.movie.ui;

import android.widget.PopupWindow;

class NoOpDismissListener implements PopupWindow.OnDismissListener {
    final VideoPlayerActivity activity;

    NoOpDismissListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onDismiss() {
    }
}
