/*
 * Routes clicks on a bound search-screen view to SearchActivity.OnBack, once the butterknife
 * debouncing base class has filtered out rapid repeats.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClick extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchBackClick(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnBack(view);
    }
}
