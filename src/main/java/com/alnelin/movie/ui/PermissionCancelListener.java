/*
 * Dialog button handler that finishes the guide activity, closing the guide screen; the dialog and
 * which arguments are not read.
 */
package com.alnelin.movie.ui;

import android.content.DialogInterface;

class PermissionCancelListener implements DialogInterface.OnClickListener {
    final GuideActivity activity;

    PermissionCancelListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
