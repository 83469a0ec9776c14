package com.alnelin.movie.ui;

import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GuideActivity activity;

    GuideLayoutListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Once the pager is laid out, the guide asks for its permissions.
     */
    @Override
    public void onGlobalLayout() {

        activity.requestPermissions();

    }
}
