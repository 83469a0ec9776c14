/*
 * Dismiss listener for a MainActivity popup whose onDismiss does nothing at all.
 */
package com.alnelin.movie.ui;

import android.widget.PopupWindow;

class MainPopupEmptyDismissListener implements PopupWindow.OnDismissListener {

    final MainActivity activity;

    MainPopupEmptyDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }
}
