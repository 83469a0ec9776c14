/*
 * Only afterTextChanged reports, with the whole new text; it also fires for setText calls made by
 * code, which SearchActivity.search guards against with its fillingText flag.
 */
package com.alnelin.movie.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of the search box's text to SearchActivity.onKeyChanged.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onKeyChanged(s.toString());
    }
}
