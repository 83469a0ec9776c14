/*
 * Confirm handler for the tips popup that opens the captured scheme URL through MainActivity and
 * then dismisses the popup.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.widget.pop.TaoBaoTipsWindows;

class TipsConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;
    final String url;
    final TaoBaoTipsWindows tipsWindow;

    TipsConfirmClickListener(MainActivity activity, String url, TaoBaoTipsWindows tipsWindow) {
        this.activity = activity;
        this.url = url;
        this.tipsWindow = tipsWindow;
    }

    @Override
    public void onClick(View view) {
        // The URL is opened before dismissal, so the popup's dismiss listeners run after the open
        // request.
        activity.openSchemeUrl(url);
        tipsWindow.dismiss();
    }
}
