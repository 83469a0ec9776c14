/*
 * Clears the video player activity's isPauseAdShown flag whenever the dialog it is attached to is
 * dismissed, whatever caused the dismissal.
 */
package com.js.movie.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener{

    final VideoPlayerActivity activity;

    DialogDismissListener(VideoPlayerActivity videoPlayerActivity){
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.isPauseAdShown = false;
    }
}
