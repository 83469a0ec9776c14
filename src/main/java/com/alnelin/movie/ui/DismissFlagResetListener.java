/*
 * Clears the player activity's adShown flag whenever the dialog it is attached to is dismissed, by
 * any means.
 */
package com.alnelin.movie.ui;

import android.content.DialogInterface;

class DismissFlagResetListener implements DialogInterface.OnDismissListener {
    final VideoPlayerActivity activity;

    DismissFlagResetListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.adShown = false;
    }
}
