package com.js.movie.ui;

import android.content.DialogInterface;

class GuideFinishClickListener implements DialogInterface.OnClickListener {
    final GuideActivity activity;

    GuideFinishClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        activity.finish();
    }
}
