package com.js.movie.ui;

import android.content.DialogInterface;

class GuideRetryClickListener implements DialogInterface.OnClickListener {
    final GuideActivity activity;

    GuideRetryClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        activity.startMain();
    }
}
