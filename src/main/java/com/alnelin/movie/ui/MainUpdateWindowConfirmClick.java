/*
 * Right-button handler of the no-Wi-Fi update prompt that starts downloadApk with the listener's
 * version info and true.
 */
package com.alnelin.movie.ui;

import android.view.View;

class MainUpdateWindowConfirmClick implements View.OnClickListener {
    final MainUpdateWindowListener outer;

    MainUpdateWindowConfirmClick(MainUpdateWindowListener listener) {
        this.outer = listener;
    }

    @Override
    public void onClick(View view) {
        outer.activity.downloadApk(outer.versionInfo, true);
    }
}
