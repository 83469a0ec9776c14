/*
 * Popup dismiss listener whose onDismiss is empty; the stored activity is never read in this
 * class.
 */
package com.js.movie.ui;

import android.widget.PopupWindow;

class EmptyDismissListener2 implements PopupWindow.OnDismissListener {
    final VideoPlayerActivity activity;

    EmptyDismissListener2(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
