package com.js.movie.ui;

import android.view.View;

import com.js.movie.widget.pop.TaoBaoTipsWindows;

/**
 * Click handler for the tips popup: it passes the stored url to the activity's openUriOrFallback
 * and only then dismisses the popup, so every click closes the window.
 */
final class PopupItemClickListener implements View.OnClickListener {
    final VideoDesActivity activity;
    final String url;
    final TaoBaoTipsWindows popup;

    PopupItemClickListener(VideoDesActivity activity, String url, TaoBaoTipsWindows popup) {
        this.activity = activity;
        this.url = url;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        activity.openUriOrFallback(url);
        popup.dismiss();
    }
}
