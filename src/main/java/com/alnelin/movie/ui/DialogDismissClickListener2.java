/*
 * Click listener that dismisses the activity's alertDialog when it exists and is showing; when it
 * is null or already hidden, the click does nothing.
 */
package com.alnelin.movie.ui;

import android.view.View;

class DialogDismissClickListener2 implements View.OnClickListener {

    private final VideoPlayerActivity activity;

    DialogDismissClickListener2(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
            activity.alertDialog.dismiss();
        }
    }
}
