/*
 * Popup dismiss listener that does nothing, so closing that popup has no side effects here.
 */
package com.js.movie.ui;

import android.widget.PopupWindow;

class EmptyDismissListener implements PopupWindow.OnDismissListener {
    final MainActivity activity;

    EmptyDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
