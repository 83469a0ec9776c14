/*
 * Forwards clicks on a bound search-screen view to SearchActivity.onSearch, after the butterknife
 * debouncing base class has dropped rapid repeats.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchSubmitClick extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchSubmitClick(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearch(view);
    }
}
