/*
 * Handles the search field's keyboard action. Non-empty text is first saved through the search
 * history helper and then searched; empty text does nothing.
 */
package com.alnelin.movie.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alnelin.movie.db.help.SearchHelp;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final SearchActivity activity;

  SearchEditorActionListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    CharSequence charSequence = view.getText();
    // The actionId is not checked, so any editor action with non-empty text starts a search.
    if (!TextUtils.isEmpty(charSequence)) {
      SearchHelp.HELP.add(charSequence.toString());
      this.activity.search(view.getText().toString());
    }
    // Returning false leaves the action unconsumed, so the text view's own default handling for
    // the action still runs.
    return false;
  }
}
