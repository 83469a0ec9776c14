/*
 * Makes MainActivity's mRlGus view visible again whenever the popup it is attached to is
 * dismissed.
 */
package com.alnelin.movie.ui;

import android.view.View;
import android.widget.PopupWindow;

class GusPopupDismissListener implements PopupWindow.OnDismissListener {

    final MainActivity activity;

    GusPopupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.mRlGus.setVisibility(View.VISIBLE);
    }
}
