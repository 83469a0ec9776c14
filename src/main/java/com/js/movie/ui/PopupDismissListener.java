/*
 * When the popup closes, resets the activity's taobaoTipShown flag to false, whatever closed it.
 */
package com.js.movie.ui;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final VideoDesActivity activity;

    PopupDismissListener(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.taobaoTipShown = false;
    }
}
