/*
 * Dialog button listener that finishes GuideActivity, whichever button index it is given.
 */
package com.alnelin.movie.ui;

import android.content.DialogInterface;

class GuideExitClick implements DialogInterface.OnClickListener {
    final GuideActivity activity;

    GuideExitClick(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        activity.finish();
    }
}
