/*
 * Dismiss listener that clears the activity's exitPopupShown flag whenever that popup closes,
 * however it was closed.
 */
package com.alnelin.movie.ui;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final VideoPlayerActivity activity;

    PopupDismissListener2(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.exitPopupShown = false;
    }
}
