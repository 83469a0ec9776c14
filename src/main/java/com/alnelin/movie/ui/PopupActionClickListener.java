/*
 * Click handler for an action inside a tips popup: it opens the text captured at construction
 * through the activity, then dismisses the popup it was built with.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.alnelin.movie.widget.pop.TaoBaoTipsWindows;

class PopupActionClickListener implements View.OnClickListener {
    
    final VideoDesActivity activity;
    final String text;
    final TaoBaoTipsWindows popup;
    
    PopupActionClickListener(VideoDesActivity videoDesActivity, String str, TaoBaoTipsWindows taoBaoTipsWindows) {
        this.activity = videoDesActivity;
        this.text = str;
        this.popup = taoBaoTipsWindows;
    }
    
    @Override
    public void onClick(View v) {
        activity.openTaobaoUri(text);
        // Dismissal comes after the open call, so the popup's own dismiss listener runs last.
        popup.dismiss();
    }
}
