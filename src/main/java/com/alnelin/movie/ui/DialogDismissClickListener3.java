/*
 * Closes the player activity's alert dialog on click, but only when one has been built and is
 * currently showing; otherwise the click does nothing.
 */
package com.alnelin.movie.ui;

import android.view.View;

class DialogDismissClickListener3 implements View.OnClickListener {
    final VideoPlayerActivity activity;

    DialogDismissClickListener3(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
            activity.alertDialog.dismiss();
        }
    }
}
