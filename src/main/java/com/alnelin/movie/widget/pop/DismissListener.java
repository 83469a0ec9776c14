/*
 * When the popup closes, calls the window's clickRefreshData first, then forwards the dismiss to
 * the window's own dismissListener if one has been set.
 */
package com.alnelin.movie.widget.pop;

import android.widget.PopupWindow;

/**
 * 点击刷新dismiss监听
 */
class DismissListener implements PopupWindow.OnDismissListener {
    final GuessYouLikeWindow window;

    DismissListener(GuessYouLikeWindow window) {
        this.window = window;
    }

    @Override
    public void onDismiss() {
        window.clickRefreshData();
        if (window.dismissListener != null) {
            window.dismissListener.onDismiss();
        }
    }
}
