/*
 * Asks the guide activity to request its permissions on every global layout pass while this
 * listener stays registered.
 */
package com.alnelin.movie.ui;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GuideActivity activity;

    GlobalLayoutListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.requestPermissions();
    }
}
