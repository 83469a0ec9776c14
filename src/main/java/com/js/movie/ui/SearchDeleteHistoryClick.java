/*
 * Forwards clicks on a bound search-screen view to SearchActivity.onDeleteHistory, once they pass
 * the butterknife debounce, which drops rapid repeat clicks.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteHistoryClick extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchDeleteHistoryClick(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onDeleteHistory(view);
    }
}
