/*
 * Closes the activity's ads dialog when clicked.
 */
package com.js.movie.ui;

import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {
    final VideoPlayerActivity activity;

    DismissDialogClickListener3(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        // The null and isShowing checks make a click do nothing when there is no dialog or it is
        // already closed.
        if (this.activity.adsDialog != null && this.activity.adsDialog.isShowing()) {
            this.activity.adsDialog.dismiss();
        }
    }
}
