/*
 * Opens the stored URL as a deep link through MainActivity when the tips window's button is
 * clicked, then closes that window.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.alnelin.movie.widget.pop.TaoBaoTipsWindows;

class TaoBaoTipsClickListener implements View.OnClickListener {

    final MainActivity activity;
    final String url;
    final TaoBaoTipsWindows windows;

    TaoBaoTipsClickListener(MainActivity activity, String url, TaoBaoTipsWindows windows) {
        this.activity = activity;
        this.url = url;
        this.windows = windows;
    }

    @Override
    public void onClick(View view) {
        activity.openDeepLink(url);
        // The window is dismissed after the link is opened, not before.
        windows.dismiss();
    }
}
