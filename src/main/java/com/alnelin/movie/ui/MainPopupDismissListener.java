/*
 * Resets MainActivity's taobaoTipShowing flag to false when the tips popup closes, so it can show
 * again.
 */
package com.alnelin.movie.ui;

import android.widget.PopupWindow;

class MainPopupDismissListener implements PopupWindow.OnDismissListener {

    final MainActivity activity;

    MainPopupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.taobaoTipShowing = false;
    }
}
