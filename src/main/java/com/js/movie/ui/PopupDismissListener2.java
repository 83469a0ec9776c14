/*
 * Dismiss listener that clears the activity's isExitPopupShown flag each time its popup closes.
 */
package com.js.movie.ui;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final VideoPlayerActivity activity;

    PopupDismissListener2(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.isExitPopupShown = false;
    }
}
