/*
 * Closes the player activity's adsDialog on click. The null and isShowing checks make the click do
 * nothing when no dialog exists or it is already hidden.
 */
package com.js.movie.ui;

import android.view.View;

class DismissDialogClickListener4 implements View.OnClickListener{

    final VideoPlayerActivity activity;

    DismissDialogClickListener4(VideoPlayerActivity videoPlayerActivity){
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.adsDialog != null && activity.adsDialog.isShowing()) {
            activity.adsDialog.dismiss();
        }
    }
}
