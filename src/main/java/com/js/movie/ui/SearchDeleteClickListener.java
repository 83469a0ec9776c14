/*
 * Debounced click handler that hands the clicked view to SearchActivity.onDelete, after
 * ButterKnife's base class has dropped clicks arriving too soon after the last.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteClickListener extends DebouncingOnClickListener {

    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchDeleteClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onDelete(v);
    }
}
