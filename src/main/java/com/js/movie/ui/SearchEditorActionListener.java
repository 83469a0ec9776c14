/*
 * On an editor action from the search field, records non-empty text in SearchHelp.HELP and runs
 * the activity's search with it; null or empty text does nothing.
 */
package com.js.movie.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.js.movie.db.help.SearchHelp;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CharSequence key = v.getText();
        if (! TextUtils.isEmpty(key)) {
            SearchHelp.HELP.add(key.toString());
            activity.search(v.getText().toString());
            // Both branches return false, so the action stays unconsumed and the system's default
            // handling still runs.
            return false;
        }
        return false;
    }
}
