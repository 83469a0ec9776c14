/*
 * Makes MainActivity's mRlGus view visible again when the popup window is dismissed.
 */
package com.js.movie.ui;

import android.view.View;
import android.widget.PopupWindow;

class MainDismissListener implements PopupWindow.OnDismissListener {
    final MainActivity activity;

    MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.mRlGus.setVisibility(View.VISIBLE);
    }
}
