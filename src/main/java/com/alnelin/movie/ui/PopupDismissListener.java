/*
 * Clears VideoDesActivity's tipsShowing flag whenever the popup is dismissed, however that
 * happens, so the activity treats the tips as closed again.
 */
package com.alnelin.movie.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    
    final VideoDesActivity activity;
    
    PopupDismissListener(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }
    
    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        activity.tipsShowing = false;
    }
}
