package com.alnelin.movie.ui;

import android.view.View;

import com.alnelin.movie.db.help.SearchHelp;

/**
 * A tapped history entry is searched again and moves to the top of the history.
 */
class SearchHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final String keyword;

    SearchHistoryClickListener(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View view) {
        SearchHelp.HELP.add(keyword);
        activity.search(keyword);
    }
}
