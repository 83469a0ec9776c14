/*
 * Dismiss listener that sets MainActivity.taobaoTipsShowing back to false, however the popup was
 * closed.
 */
package com.js.movie.ui;

import android.widget.PopupWindow;

class ResetFlagOnDismissListener implements PopupWindow.OnDismissListener {

    final MainActivity activity;

    ResetFlagOnDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.taobaoTipsShowing = false;
    }
}
